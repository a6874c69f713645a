/*
 * Describes one payment as immutable data: its id, amount, status, modification time and net
 * balance, plus optional groups for where the money was deducted from, what it paid for and where
 * it was received from. Nested classes narrow further, for example a card's issuer and last digits
 * under the solvilix charge in Receive_from.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.CardIssuer
import app.schema.PaymentStatus
import java.util.Calendar

data class PaymentFragment(
    val id: String,
    val amount: Double,
    val status: PaymentStatus,
    val modified_time: Calendar,
    val deduct_from: Deduct_from?,
    val pay_for: Pay_for?,
    val receive_from: Receive_from?,
    val net_balance: Double,
) : ContextStatus.ContextStatusKey {
    data class Coupon(
        val amount: Double,
    )

    data class Deduct_from(
        val coupon: Coupon?,
    )

    data class Pay_for(
        val __typename: String,
        val paymentPayForFragment: PaymentPayForFragment,
    )

    data class Card(
        val issuer: CardIssuer,
        val last_digits: String,
    )

    data class Charge(
        val card: Card?,
    )

    data class Solvilix(
        val charge: Charge?,
    )

    data class Promptpay(
        val txnId: String,
        val value: String,
        val expired_time: Calendar,
    )

    /**
     * Nothing here makes solvilix and promptpay exclusive; either, both or neither may be set.
     */
    data class Receive_from(
        val solvilix: Solvilix?,
        val promptpay: Promptpay?,
    )
}
