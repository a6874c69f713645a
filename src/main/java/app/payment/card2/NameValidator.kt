/*
 * Rejects only an empty name; any other text, whitespace included, passes. The error message is
 * resolved from the context on each read.
 */
package app.payment.card2

import context.ContextProvider
import validation.FieldError
import validation.Validator
import com.meltatra.longtunman.R

class NameValidator(
    private val contextProvider: ContextProvider
) : Validator {

    override fun validate(value: Any?): FieldError? {
        // Non-String input, null included, makes the cast throw.
        return validateText(value as String)
    }

    fun validateText(value: String): FieldError? {
        return if (value.isEmpty()) {
            NameError(contextProvider)
        } else {
            null
        }
    }

    class NameError(
        private val contextProvider: ContextProvider
    ) : FieldError {

        override val message: String get() {
            return contextProvider.context.getString(R.string.credit_card__error_name)
        }
    }
}
