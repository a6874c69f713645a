/*
 * Writes a select option as a JSON object with one entry, the option's value as its name and the
 * label as its text. For example, value "01" with label "Email" becomes {"01":"Email"}. A null
 * option or generator writes nothing.
 */
package co.solvilix.android.threeds.data.serialization

import co.solvilix.android.threeds.data.ChallengeSelectInfo
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider

/**
 * Writes one select option as the single-entry object that [ChallengeSelectInfoDeserializer] reads.
 */
internal class ChallengeSelectInfoSerializer : JsonSerializer<ChallengeSelectInfo>() {
    override fun serialize(value: ChallengeSelectInfo?, gen: JsonGenerator?, serializers: SerializerProvider?) {
        if (value == null || gen == null) return
        gen.writeStartObject()
        gen.writeStringField(value.value, value.label)
        gen.writeEndObject()
    }
}
