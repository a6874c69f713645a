package paymentmethod

import app.payment.card.BasicPaymentView
import app.payment.card.CardPaymentView

/**
 * What the payment-method list reports: a saved card or a PromptPay fund chosen, by its fund id.
 * Its rows (CardPaymentView, BasicPaymentView) report a tap by the fund's id alone, as a card's.
 */
interface PaymentMethodListener : CardPaymentView.CardPaymentListener, BasicPaymentView.BasicPaymentListener {
    fun onCardSelected(fundId: String)

    fun onPromptPaySelected(fundId: String)

    override fun onPaymentSelected(id: String) = onCardSelected(id)
}
