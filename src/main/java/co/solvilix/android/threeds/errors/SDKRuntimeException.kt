/*
 * Carries a message and optional cause as a plain Exception for SDK runtime failures.
 */
package co.solvilix.android.threeds.errors

class SDKRuntimeException(message: String, cause: Throwable? = null) :
    Exception(message, cause)
