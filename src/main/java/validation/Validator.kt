package validation

/**
 * Checks one form field's value: null when it passes, else what is wrong with it (the card form's
 * number, expiry, security code and name fields).
 */
interface Validator {
    fun validate(value: Any?): FieldError?
}
