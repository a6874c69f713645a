/*
 * Signals a rejected input value, with a message built from the given description.
 */
package co.solvilix.android.threeds.errors

data class InvalidInputException(
    val description: String,
    override val message: String = "Invalid input value because: $description",
    override val cause: Throwable = Throwable(message)
) : Exception()
