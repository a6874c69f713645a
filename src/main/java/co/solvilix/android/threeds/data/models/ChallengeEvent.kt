package co.solvilix.android.threeds.data.models

import co.solvilix.android.threeds.data.ChallengeResponse

/** The ACS's answer (CRes) to one challenge request of the given type. */
internal data class ChallengeEvent(
    val type: ChallengeEventType,
    val challengeResponse: ChallengeResponse
)
