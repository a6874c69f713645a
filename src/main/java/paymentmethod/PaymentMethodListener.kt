package paymentmethod

/**
 * What the payment-method list reports: a saved card or a PromptPay fund chosen, by its fund id.
 */
interface PaymentMethodListener {
    fun onCardSelected(fundId: String)

    fun onPromptPaySelected(fundId: String)
}
