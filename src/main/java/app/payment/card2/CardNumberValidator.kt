/*
 * Checks a card number by length only; its watcher reformats the field while typing, stripping
 * non-digits, setting the brand icon from the digits and grouping digits in fours.
 */
package app.payment.card2

import android.text.Editable
import android.text.TextWatcher
import context.ContextProvider
import validation.FieldError
import validation.Validator
import co.solvilix.android.models.CardBrand
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField

class CardNumberValidator(
    private val contextProvider: ContextProvider
) : Validator {

    override fun validate(value: Any?): FieldError? {
        // Non-String input, null included, makes this cast throw rather than return an error.
        return validateText(value as String)
    }

    fun validateText(value: String): FieldError? {
        // 19 characters fits 16 digits as grouped by the watcher, such as 1234 5678 9012 3456; the
        // characters themselves aren't checked.
        return if (value.isEmpty() || value.length != 19) {
            CardNumberError(contextProvider)
        } else {
            null
        }
    }

    class CardNumberFormatWatcher(private val view: FormTextField) : TextWatcher {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s == null) {
                return
            }
            val prevString = s.toString()
            val inputString = prevString.replace(Regex("\\D"), "")
            val brand = CardBrand.ALL.firstOrNull { it.match(inputString) }

            val brandIcon = brand?.let { CardBrandIcons.brandIcon(it) }
            view.setIcon(brandIcon)

            // A space follows a block of four only when another digit comes after it, so 12345
            // becomes 1234 5 and 1234 gets no trailing space.
            val newString = inputString.replace(Regex("(\\d{4})(?=\\d)"), "$1 ")
            // Replacing the text fires afterTextChanged again; this check ends that second pass
            // once the text is already formatted.
            if (prevString != newString) {
                s.replace(0, prevString.length, newString)
            }
        }
    }

    companion object {

        fun createWatcher(view: FormTextField): TextWatcher = CardNumberFormatWatcher(view)
    }

    class CardNumberError(contextProvider: ContextProvider) : FieldError {

        /**
         * Resolved once at construction, unlike the other card errors, which look their message up
         * on each read.
         */
        private val errorMessage: String =
            contextProvider.context.getString(R.string.credit_card__error_card_number)

        override val message: String get() {
            return errorMessage
        }
    }
}
