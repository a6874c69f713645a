/*
 * Base for validators; validate is the public entry and hands each value to the subclass's
 * validateValue.
 */
package app.validation

abstract class Validator() {

    fun validate(value: Any?, errorMessage: String): ValidationResult {
        return validateValue(value, errorMessage)
    }

    protected abstract fun validateValue(value: Any?, errorMessage: String): ValidationResult

    /**
     * message is null by default, which is what a passing result carries.
     */
    data class ValidationResult(val valid: Boolean, val message: String? = null)
}
