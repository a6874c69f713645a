package co.solvilix.android.threeds.parameters

import co.solvilix.android.threeds.data.ThreeDSObject
import co.solvilix.android.threeds.data.ThreeDSParameters
import co.solvilix.android.threeds.data.models.MessageType
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 *
 * @property areq The authentication request message
 * @property deviceInfo This is a dictionary containing the device information
 * @property messageType The message type, always [MessageType.AUTHENTICATION_REQUEST]. Not serialized.
 * @property messageVersion Always empty. Not serialized.
 * @property deviceType This parameter identifies the device type, always "Android".
 */
data class AuthenticationParameters(
    @JsonProperty("areq") val areq: AReq,
    @JsonProperty("device_info") val deviceInfo: Map<String, Any>
) : ThreeDSParameters, ThreeDSObject {
    @field:JsonIgnore override val messageType: MessageType = MessageType.AUTHENTICATION_REQUEST
    @field:JsonIgnore override val messageVersion: String = ""
    /**
     * Declared in the body rather than the constructor, so this and the two fields above are left
     * out of equals, hashCode, toString and copy, and callers cannot set them.
     */
    @field:JsonProperty("device_type") val deviceType = "Android"

    /**
     * Every field defaults to null, so AReq() with no arguments is a valid value.
     */
    data class AReq(
        val sdkAppID: String? = null,
        val sdkEphemPubKey: EphemPubKey? = null,
        val sdkTransID: String? = null,
        val sdkMaxTimeout: Int? = null
    )
}
