/*
 * Data holder for a SponsorPurchaseCtaAction and content wrapped in y0_2, with no default.
 */
package app.schema

import app.coroutine.context.y0_2

data class SponsorPurchaseCtaInput(
	val action : SponsorPurchaseCtaAction,
	val content : y0_2<String>
	 
)
