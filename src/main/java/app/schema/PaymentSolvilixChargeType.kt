/*
 * Holds one companion value, created once from the name "PaymentSolvilixCharge".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class PaymentSolvilixChargeType {
    companion object {
        val type = u0_2.a_2("PaymentSolvilixCharge").a()
    }
}
