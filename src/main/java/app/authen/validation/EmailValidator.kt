/*
 * Validates an email string against a regex read from remote configuration on every call. A
 * failing result carries no message, so validateAndShow clears or hides any error text instead of
 * showing one.
 */
package app.authen.validation

import android.view.View
import app.config5.RemoteConfigRepository

class EmailValidator(
    private val appConfigProvider: RemoteConfigRepository,
    view: View? = null
) : FieldValidator(view) {

    public override fun evaluate(`object`: Any?): ValidationResult {
        val data = `object` as String
        return validateEmail(email = data)
    }

    protected fun validateEmail(email: String): ValidationResult {
        val emailPattern = appConfigProvider.config.configValidationTextAlias.regex.expression
        // matches requires the whole string to fit the pattern, not just a substring of it.
        return if (emailPattern.toRegex().matches(email)) {
            ValidationResult(isValid = true)
        } else {
            ValidationResult(
                isValid = false
            )
        }
    }
}
