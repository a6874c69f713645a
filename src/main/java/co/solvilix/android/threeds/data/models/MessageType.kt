/*
 * Lists the 3DS message types. Jackson writes each one as its short code, and
 * MessageTypeDeserializer reads it back.
 */
package co.solvilix.android.threeds.data.models

import co.solvilix.android.threeds.data.serialization.MessageTypeDeserializer
import com.fasterxml.jackson.annotation.JsonValue
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * The 3DS message types, written in messages as their message codes.
 */
@JsonDeserialize(using = MessageTypeDeserializer::class)
enum class MessageType(@get:JsonValue val code: String) {
    ERROR("Erro"),
    AUTHENTICATION_REQUEST("AReq"),
    AUTHENTICATION_RESPONSE("ARes"),
    CHALLENGE_REQUEST("CReq"),
    CHALLENGE_RESPONSE("CRes"),
    PREPARATION_REQUEST("PReq"),
    PREPARATION_RESPONSE("PRes"),
    RESULT_REQUEST("RReq"),
    RESULT_RESPONSE("RRes"),
    /**
     * The two proprietary types use codes that start with a lower-case p, unlike the rest.
     */
    PROPRIETARY_AUTHENTICATION_REQUEST("pArq"),
    PROPRIETARY_AUTHENTICATION_RESPONSE("pArs")
}
