/*
 * Writes SearchTopicMode as its rawValue JSON string and rebuilds it from a string with
 * SearchTopicMode.fromRawValue.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.SearchTopicMode

object ScalarValueAdapterTwo : Adapter<SearchTopicMode> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchTopicMode,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * The !! assertion means a JSON null fails with NullPointerException here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =  SearchTopicMode.fromRawValue(reader.nextString()!!)
}
