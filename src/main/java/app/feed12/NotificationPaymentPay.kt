/*
 * Holds a payment as nested data classes: the payment has an id, a status, an optional pay_for
 * fragment and a wallet whose business may be null.
 */
package app.feed12

import app.schema.PaymentStatus

data class NotificationPaymentPay(val payment: Payment) : n4.n0_2.a_2 {
    data class Payment(val id: String, val status: PaymentStatus, val pay_for: Pay_for?, val wallet: Wallet)
    data class Pay_for(val __typename: String, val paymentPayForFragment: PaymentPayForFragment)
    data class Wallet(val business: Business?)
    data class Business(val id: String)
}
