package app.listener

import app.payment2.AddCardView
import app.payment2.CardView2
import app.payment2.PrimaryCardView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.form.view.FormTextField
import validation.FieldError

/**
 * What the voucher purchase review's rows (payment methods, additional info) report to its view
 * model; PaymentMethodAdapter hands it to each row (the card rows, the add-card row, the additional-info
 * form field and the section headers), whose taps, edits and checks reach the view model's own members.
 */
interface ViewListener :
    CardView2.CardListener,
    PrimaryCardView.PrimaryCardListener,
    AddCardView.AddCardListener,
    FormTextField.FieldListener,
    SectionHeaderView.Listener {
    fun onAddPaymentMethodClick()
    fun onViewTagChanged(viewTag: String)
    fun onFundSelected(fundId: String)
    fun onFundChanged(fundId: String)
    fun onDataChanged(tag: String, value: String) {}
    fun validateAdditionalInfoOnly(tag: String, value: String): FieldError?
    fun validateAdditionalInfo(tag: String, value: String): FieldError?

    override fun onCardClick(id: String) = onFundSelected(id)
    override fun onPrimaryCardClick(id: String) = onFundChanged(id)
    override fun onAddCardClick() = onAddPaymentMethodClick()
    override fun onTextChanged2(tag: String, text: String) = onDataChanged(tag, text)
    override fun validateValue(tag: String, text: String): FieldError? = validateAdditionalInfo(tag, text)
    override fun validateOnFocusLost(tag: String, text: String): FieldError? = validateAdditionalInfoOnly(tag, text)
    override fun onActionClicked(actionTag: String) = onViewTagChanged(actionTag)
}
