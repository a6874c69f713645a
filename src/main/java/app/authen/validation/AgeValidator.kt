/*
 * Checks an Int age, passing 13 or above and failing any lower age with a localized error message.
 */
package app.authen.validation

import android.view.View
import com.meltatra.longtunman.R

class AgeValidator(view: View? = null) : FieldValidator(view) {

    public override fun evaluate(`object`: Any?): ValidationResult {
        val age = `object` as Int
        return validateAge(age = age)
    }

    protected fun validateAge(age: Int): ValidationResult {
        // Every Int below 13 falls in this range, so 12 and -1 fail while 13 passes.
        val isValid = age !in Int.MIN_VALUE until 13
        return ValidationResult(
            isValid = isValid,
            message = if (isValid) {
                null
            } else {
                getString(R.string.authen_age__error)
            }
        )
    }

    companion object
}
