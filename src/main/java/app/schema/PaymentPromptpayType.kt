/*
 * Exposes one companion u0_2 built from the name "PaymentPromptpay".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class PaymentPromptpayType {
	companion object {
		val paymentPromptpay: u0_2 = u0_2.a_2("PaymentPromptpay")
			.a()
	}
}
