package co.solvilix.android.threeds.data.serialization

import co.solvilix.android.threeds.data.ChallengeSelectInfo
import co.solvilix.android.threeds.errors.SDKProtocolException
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

/**
 * Reads one select option as the message writes it, an object with a single entry: its name is
 * the option's value and its text the label.
 */
internal class ChallengeSelectInfoDeserializer : JsonDeserializer<ChallengeSelectInfo>() {
    override fun deserialize(p: JsonParser?, ctxt: DeserializationContext?): ChallengeSelectInfo {
        val codec = p?.codec
        val jsonNode = if (p != null && codec != null) codec.readTree<JsonNode>(p) else null
        val entry = jsonNode?.takeIf { it.isObject && it.size() == 1 }?.fields()?.next()
            ?: throw SDKProtocolException.invalidFormat("challengeSelectInfo")
        return ChallengeSelectInfo(label = entry.value.asText(), value = entry.key)
    }
}
