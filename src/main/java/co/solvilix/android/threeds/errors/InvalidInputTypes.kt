package co.solvilix.android.threeds.errors

/**
 * [InvalidInputTypes] is a SDK specific error used for invalid input.
 *
 * @property message Custom message for this error type
 */
sealed class InvalidInputTypes(val message: String) {

    /**
     * Duplicate item.
     */
    object Duplicate : InvalidInputTypes("Item already exists")
}
