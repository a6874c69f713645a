package app.payment3

import app.feed12.FundItemCardFragment
import app.schema.CardIssuer

class CardPaymentMethod(
    private val fragment: FundItemCardFragment
): PaymentMethod() {
    /**
     * Availability mirrors the fragment's default flag, so a card that is not the default reports
     * unavailable.
     */
    override val isAvailable: Boolean
        get() = fragment.default
    override val id: String
        get() = fragment.id
    override val paymentType: PaymentType
        get() = PaymentType.CARD
    /**
     * Expiry month and year can be null.
     */
    val expiryMonth: Int?
        get() = fragment.card.expiryMonth
    val expiryYear: Int?
        get() = fragment.card.expiryYear
    val cardBrand: CardIssuer
        get() = fragment.card.brand
    val cardNumber: String
        get() = fragment.card.number
}
