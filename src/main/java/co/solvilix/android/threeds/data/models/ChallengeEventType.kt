package co.solvilix.android.threeds.data.models

/** What a challenge request sends the ACS: the cardholder's step, or the cancel. */
enum class ChallengeEventType {
    CHALLENGE,
    CANCEL
}
