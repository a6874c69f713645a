/*
 * Presents a FundItemPromptpayFragment as a PROMPT_PAY PaymentMethod, taking availability from its
 * default flag and the label from its id.
 */
package app.payment3

import app.feed12.FundItemPromptpayFragment

class PromptPayPaymentMethod(
    private val fragment: FundItemPromptpayFragment
): PaymentMethod() {
    override fun isAvailable(): Boolean = fragment.default
    override fun getLabel(): String = fragment.id
    override fun getType(): PaymentType = PaymentType.PROMPT_PAY
}
