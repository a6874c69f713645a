/*
 * Holds one companion value, created once from the name "PaymentPayFor".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class PaymentPayForType {
    companion object {
        val type = u0_2.a_2("PaymentPayFor").a()
    }
}
