package app.payment3

import app.feed12.FundItemPromptpayFragment

class PromptPayPaymentMethod(
    private val fragment: FundItemPromptpayFragment
): PaymentMethod() {
    /**
     * As with cards, availability mirrors the fragment's default flag.
     */
    override val isAvailable: Boolean
        get() = fragment.default
    override val id: String
        get() = fragment.id
    override val paymentType: PaymentType
        get() = PaymentType.PROMPT_PAY
}
