/*
 * Converts ConfigQuery.TextBlockInputAttach, which holds one optional integer max, to and from
 * JSON.
 */
package app.graphql.adapter

import app.graphql3.ConfigQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MaxAdapter5 : Adapter<ConfigQuery.TextBlockInputAttach> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.TextBlockInputAttach {
        var max: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableIntAdapter turns a JSON null into null, and an absent key also leaves
                // max null, so fromJson makes no missingField check.
                0 -> max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ConfigQuery.TextBlockInputAttach(
                max = max
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.TextBlockInputAttach) {
        writer.name("max")
        // The name is always written, so a null max is written as a JSON null rather than left
        // out.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
    }

    private val RESPONSE_NAMES = listOf("max")
}
