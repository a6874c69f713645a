/*
 * Presents a FundItemCardFragment as a CARD PaymentMethod. Availability is the fragment's default
 * flag and the label is its id. The card fields are read from fragment.card on each access.
 */
package app.payment3

import app.feed12.FundItemCardFragment
import app.schema.CardIssuer

class CardPaymentMethod(
    private val fragment: FundItemCardFragment
): PaymentMethod() {
    override fun isAvailable(): Boolean = fragment.default
    override fun getLabel(): String = fragment.id
    override fun getType(): PaymentType = PaymentType.CARD
    val expiryMonth: Int?
        get() = fragment.card.expiration_month
    val expiryYear: Int?
        get() = fragment.card.expiration_year
    val cardBrand: CardIssuer
        get() = fragment.card.issuer
    /**
     * Holds only the card's last digits, not the full number.
     */
    val cardNumber: String
        get() = fragment.card.last_digits
}
