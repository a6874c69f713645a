/*
 * Signals use before initialization; cause defaults to a Throwable carrying the same message.
 */
package co.solvilix.android.threeds.errors

data class SDKNotInitializedException(
    override val message: String = "SDK not initialized",
    override val cause: Throwable = Throwable(message)
) : Exception()
