/*
 * Rejects a name string that is empty or only whitespace, giving a localized error, and accepts
 * anything else.
 */
package app.authen.validation

import android.view.View
import com.meltatra.longtunman.R

class NameValidator(view: View? = null) : FieldValidator(view) {

    public override fun evaluate(`object`: Any?): ValidationResult {
        val data = `object` as String
        return validateName(name = data)
    }

    protected fun validateName(name: String): ValidationResult {
        // isBlank also covers the empty string, so "" and "  " both fail while " a " passes.
        val isValid = !(name == "" || name.isBlank())
        return if (isValid) {
            ValidationResult(true)
        } else {
            ValidationResult(
                isValid = false,
                message = getString(R.string.authen_name__error)
            )
        }
    }
}
