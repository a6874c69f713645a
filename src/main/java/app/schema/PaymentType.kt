/*
 * Defines the Payment object type, and type is a getter alias for paymentType.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class PaymentType {
    companion object {
        val type get() = paymentType
        @JvmField val companion = this
        val paymentType: ObjectType = ObjectType.Builder("Payment").build()
    }
}
