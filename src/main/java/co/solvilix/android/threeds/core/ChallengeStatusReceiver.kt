package co.solvilix.android.threeds.core

import co.solvilix.android.threeds.events.CompletionEvent
import co.solvilix.android.threeds.events.ProtocolErrorEvent
import co.solvilix.android.threeds.events.RuntimeErrorEvent

/**
 * Told how a challenge ends: ChallengeActivity's receiver, set before the activity starts.
 */
interface ChallengeStatusReceiver {
    fun completed(completionEvent: CompletionEvent)

    fun cancelled()

    fun protocolError(protocolErrorEvent: ProtocolErrorEvent)

    fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent)
}
