package app.listener

import validation.FieldError

/**
 * What the voucher purchase review's rows (payment methods, additional info) report to its view
 * model; PaymentMethodAdapter hands it to each row.
 */
interface ViewListener {
    fun onAddPaymentMethodClick()
    fun onViewTagChanged(viewTag: String)
    fun onFundSelected(fundId: String)
    fun onFundChanged(fundId: String)
    fun onDataChanged(tag: String, value: String) {}
    fun validateAdditionalInfoOnly(tag: String, value: String): FieldError?
    fun validateAdditionalInfo(tag: String, value: String): FieldError?
}
