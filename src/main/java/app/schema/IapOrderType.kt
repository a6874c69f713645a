/*
 * Exposes an o0_2 named "IapOrder"; INSTANCE gives Java callers the companion.
 */
package app.schema

import app.coroutine.context.o0_2

abstract class IapOrderType {
	companion object {
		@JvmField val INSTANCE = this
		val iapOrder: o0_2 = o0_2.a_2("IapOrder")
			.a()
	}
}
