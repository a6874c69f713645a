package app.sponsor.boost2

/**
 * The boost manager's host activity: it rebinds its toolbar to the business shown and starts the
 * billing payment, whose result refreshes the list.
 */
interface SyteVanListener {
    fun onBusinessChanged(businessId: String)
    fun onBillingPayment(billingPaymentData: SyteVanViewModel.BillingPaymentData)
}
