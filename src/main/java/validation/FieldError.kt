package validation

/**
 * What a form field's validator found wrong with its value; the field shows message.
 */
interface FieldError {
    val message: String
}
