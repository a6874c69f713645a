/*
 * Accepts an OTP string only when it is exactly six digits from 0 to 9, and otherwise returns a
 * localized invalid-code message.
 */
package app.authen.validation

import android.view.View
import com.meltatra.longtunman.R

class OtpValidator(view: View? = null) : FieldValidator(view) {

    public override fun evaluate(`object`: Any?): ValidationResult {
        val otp = `object` as String
        return validateOtp(otp)
    }

    protected fun validateOtp(otp: String): ValidationResult {
        // matches needs the whole string to fit, so "12345" and "1234567" fail while "012345"
        // passes.
        val pattern = Regex("^[0-9]{6}\$")
        val isValid = pattern.matches(otp)
        return if (isValid) {
            ValidationResult(isValid = true, message = null)
        } else {
            ValidationResult(
                isValid = false,
                message = getString(R.string.authen_phone_verify__invalid_otp)
            )
        }
    }
}
