package co.solvilix.android.ui

import co.solvilix.android.threeds.events.CompletionEvent

/**
 * Represents the result of a 3DSecure authentication challenge.
 */
sealed class AuthenticationResult {

    /**
     * 3DSecure authentication is not supported.
     */
    object AuthenticationUnsupported : AuthenticationResult()

    /**
     * 3DSecure authentication has completed.
     *
     * @property [completionEvent] The [CompletionEvent] containing further details about the challenge
     */
    data class AuthenticationCompleted(val completionEvent: CompletionEvent) : AuthenticationResult()

    /**
     * 3DSecure authentication failed.
     *
     * @property [error] The [Throwable] that caused the error.
     */
    data class AuthenticationFailure(val error: Throwable) : AuthenticationResult()
}
