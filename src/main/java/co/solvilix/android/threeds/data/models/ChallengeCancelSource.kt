package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue

/** Why a challenge was cancelled (the CReq's challengeCancel). */
enum class ChallengeCancelSource(@get:JsonValue val code: String) {
    CARDHOLDER_CANCEL("01")
}
