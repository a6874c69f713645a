package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue

/** Whether the cardholder asked for the challenge information again (the CReq's resendChallenge). */
enum class ResendChallenge(@get:JsonValue val code: String) {
    RESEND("Y"),
    NO_RESEND("N")
}
