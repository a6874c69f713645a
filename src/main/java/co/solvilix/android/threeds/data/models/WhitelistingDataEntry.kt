package co.solvilix.android.threeds.data.models

import com.fasterxml.jackson.annotation.JsonValue

/** The cardholder's answer to trusting the merchant (the CReq's whitelistingDataEntry). */
enum class WhitelistingDataEntry(@get:JsonValue val code: String) {
    WHITELISTED("Y"),
    NOT_WHITELISTED("N")
}
