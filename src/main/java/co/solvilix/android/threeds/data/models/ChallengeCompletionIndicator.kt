package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue

/**
 * Whether the ACS has finished the challenge, written as Y or N.
 */
enum class ChallengeCompletionIndicator(@get:JsonValue val code: String) {
    CHALLENGE_COMPLETED("Y"),
    CHALLENGE_NOT_COMPLETED("N")
}
