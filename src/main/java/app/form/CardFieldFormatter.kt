package app.form

import android.text.InputFilter
import android.text.InputType
import app.payment.card2.CardNumberValidator
import app.payment.card2.ExpiryValidator
import com.meltatra.longtunman.common.form.view.FormTextField

/**
 * Sets the add-card form's fields up for what they take: the keyboard, the keyboard's action
 * (next, or done on the last field) and the longest text; the number and the expiry are formatted
 * as they are typed ("4242 4242 4242 4242", "MM/YY"), the forms their validators check.
 */
object CardFieldFormatter {

    fun cardNumber(field: FormTextField, imeOptions: Int) {
        field.setConfig(FormTextField.Config(inputType = InputType.TYPE_CLASS_NUMBER, imeOptions = imeOptions))
        field.filters = arrayOf(InputFilter.LengthFilter(CARD_NUMBER_LENGTH))
        field.replaceTextWatcher(CardNumberValidator.CardNumberFormatWatcher(field))
    }

    fun expirationDate(field: FormTextField, imeOptions: Int) {
        field.setConfig(FormTextField.Config(inputType = InputType.TYPE_CLASS_NUMBER, imeOptions = imeOptions))
        field.filters = arrayOf(InputFilter.LengthFilter(EXPIRY_LENGTH))
        field.replaceTextWatcher(ExpiryValidator.ExpiryFormatWatcher())
    }

    fun ccv(field: FormTextField, imeOptions: Int) {
        field.setConfig(
            FormTextField.Config(
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                imeOptions = imeOptions,
            )
        )
        field.filters = arrayOf(InputFilter.LengthFilter(CCV_LENGTH))
    }

    fun cardName(field: FormTextField, imeOptions: Int) {
        field.setConfig(
            FormTextField.Config(
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
                imeOptions = imeOptions,
            )
        )
    }

    private const val CARD_NUMBER_LENGTH = 19
    private const val EXPIRY_LENGTH = 5
    private const val CCV_LENGTH = 4
}
