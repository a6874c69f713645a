/*
 * Exposes a u0_2 named "Voucher"; companion gives Java callers the companion.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class VoucherType {
	companion object {
	    @JvmField val companion = this
		val voucher: u0_2 = u0_2.a_2("Voucher")
			.a()
	}
}
