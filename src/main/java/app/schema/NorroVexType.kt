/*
 * Exposes an o0_2 named "NorroVex"; INSTANCE gives Java callers the companion.
 */
package app.schema

import app.coroutine.context.o0_2

abstract class NorroVexType {
	companion object {
		@JvmField val INSTANCE = this
		val norroVex: o0_2 = o0_2.a_2("NorroVex")
			.a()
	}
}
