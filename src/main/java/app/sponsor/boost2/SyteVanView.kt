package app.sponsor.boost2

/**
 * The boost manager screen as its view model sees it: told when a business starts loading and
 * asked to open the billing payment of the business's invoice.
 */
interface SyteVanView {
    fun onLoadBusiness(businessId: String)
    fun openBillingPayment(billingPaymentData: SyteVanViewModel.BillingPaymentData)
}
