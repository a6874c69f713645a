/*
 * Exposes a u0_2 named "PaymentRange"; companion gives Java callers the companion.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class PaymentRangeType {
	companion object {
	    @JvmField val companion = this
		val paymentRange: u0_2 = u0_2.a_2("PaymentRange")
			.a()
	}
}
