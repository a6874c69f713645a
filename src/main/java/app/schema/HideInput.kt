/*
 * Data holder for a target, a HideAction and a reason that defaults to y0_2.a_2.
 */
package app.schema

import app.coroutine.context.y0_2

data class HideInput(
	val target : String,
	val action : HideAction,
	val reason : y0_2<HideReason> = y0_2.a_2
	 
)
