package co.solvilix.android.threeds.data

import co.solvilix.android.threeds.data.models.MessageType
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The object structure of authentication result from the merchant server.
 */
internal data class AuthenticationResponse(
    val status: AuthenticationStatus,
    val areq: AReq?,
    val ares: ARes?
) : ThreeDSObject {
    /**
     * Declared in the body, so it is fixed for every instance and is not part of equals, hashCode,
     * toString or copy.
     */
    override val messageType = MessageType.AUTHENTICATION_RESPONSE
    override val messageVersion = ""

    /**
     * The authentication status of this authentication attempt
     */
    enum class AuthenticationStatus(val value: String) {
        /**
         * Jackson reads and writes this name instead of the constant's name. Keep it equal to
         * value, because renaming a constant alone leaves the JSON format unchanged.
         */
        @JsonProperty("success")
        SUCCESS("success"),

        @JsonProperty("failed")
        FAILED("failed"),

        @JsonProperty("challenge_v1")
        CHALLENGE_V1("challenge_v1"),

        @JsonProperty("challenge")
        CHALLENGE("challenge")
    }

    /**
     * The Authentication Request (AReq) sent by the merchant to the ACS server.
     */
    data class AReq (val sdkReferenceNumber: String)

    /**
     * The response from an ACS server to an AReq.
     */
    data class ARes(
        val messageVersion: String,
        val threeDSServerTransID: String,
        val acsTransID: String,
        val sdkTransID: String,
        val acsSignedContent: String? = null
    )
}
