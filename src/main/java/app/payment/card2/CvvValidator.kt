/*
 * Checks a security code field by length only, returning an error whose message is looked up from
 * the context on each read.
 */
package app.payment.card2

import context.ContextProvider
import validation.FieldError
import validation.Validator
import com.meltatra.longtunman.R

class CvvValidator(
    private val contextProvider: ContextProvider
) : Validator {

    override fun validate(value: Any?): FieldError? {
        return validateText(value as String)
    }

    fun validateText(value: String): FieldError? {
        // Three or four characters pass whatever they contain; an empty string fails like any
        // other length.
        return if (value.isEmpty() || (value.length != 3 && value.length != 4)) {
            CvvError(contextProvider)
        } else {
            null
        }
    }

    class CvvError(
        private val contextProvider: ContextProvider
    ) : FieldError {

        override val message: String get() {
            return contextProvider.context.getString(R.string.credit_card__error_cvv)
        }
    }
}
