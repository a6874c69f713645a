/*
 * Rejects numbers at or below 12 and accepts all larger ones.
 */
package app.validation

class IntegerValidator : Validator() {

    companion object {}

    protected override fun validateValue(value: Any?, errorMessage: String): ValidationResult {
        // Casting to Number makes a null or non-numeric value throw. Fractions are truncated, so
        // 12.9 becomes 12 and fails.
        return validateInt((value as Number).toInt(), errorMessage)
    }

    protected fun validateInt(intValue: Int, errorMessage: String): ValidationResult {
        // Example: 12 is invalid with errorMessage, and 13 is valid with a null message.
        return if (intValue in (Int.MIN_VALUE..12)) {
            ValidationResult(false, errorMessage)
        } else {
            ValidationResult(true, null)
        }
    }
}
