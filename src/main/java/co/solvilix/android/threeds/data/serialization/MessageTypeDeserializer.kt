/*
 * Turns the JSON value of a message type field into a MessageType constant for Jackson. The
 * parser's codec reads the current value as a tree, and its text is matched exactly, case
 * included, against fixed four-letter codes. Blank or absent text and an unknown code raise
 * different SDKProtocolException kinds.
 */
package co.solvilix.android.threeds.data.serialization

import co.solvilix.android.threeds.data.models.MessageType
import co.solvilix.android.threeds.errors.SDKProtocolException
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import kotlin.text.isBlank

/**
 * A customize [JsonDeserializer] to parse [MessageType] from raw message format string.
 */
class MessageTypeDeserializer : JsonDeserializer<MessageType>() {
    override fun deserialize(p: JsonParser?, ctxt: DeserializationContext?): MessageType {
        val codec = p?.codec
        // Without a parser or codec there is no node, so the text falls back to empty and is
        // reported as missing.
        val jsonNode = if (p != null && codec != null) codec.readTree<JsonNode>(p) else null
        val text = jsonNode?.asText() ?: ""
        // Whitespace-only text counts as missing too, as does an object or array node, whose
        // asText is empty.
        if (text.isBlank()) {
            throw SDKProtocolException.dataMissing("messageType")
        }

        // Matching is exact, so "areq" or " AReq" reaches the else branch as an invalid message
        // rather than a missing one.
        return when (text) {
            "Erro" -> MessageType.ERROR
            "AReq" -> MessageType.AUTHENTICATION_REQUEST
            "ARes" -> MessageType.AUTHENTICATION_RESPONSE
            "CReq" -> MessageType.CHALLENGE_REQUEST
            "CRes" -> MessageType.CHALLENGE_RESPONSE
            "PReq" -> MessageType.PREPARATION_REQUEST
            "PRes" -> MessageType.PREPARATION_RESPONSE
            "RReq" -> MessageType.RESULT_REQUEST
            "RRes" -> MessageType.RESULT_RESPONSE
            "pArq" -> MessageType.PROPRIETARY_AUTHENTICATION_REQUEST
            "pArs" -> MessageType.PROPRIETARY_AUTHENTICATION_RESPONSE
            else -> throw SDKProtocolException.invalidMessage("messageType")
        }
    }
}
