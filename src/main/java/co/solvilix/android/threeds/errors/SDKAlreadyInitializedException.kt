/*
 * Signals a repeated initialization; cause defaults to a Throwable carrying the same message.
 */
package co.solvilix.android.threeds.errors

data class SDKAlreadyInitializedException(
    override val message: String = "SDK is already initialized",
    override val cause: Throwable = Throwable(message)
) : Exception()
