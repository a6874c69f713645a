/*
 * Writes VideoStatus as its rawValue string and reads it back by passing the next JSON string to
 * VideoStatus.fromRawValue.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.VideoStatus

object ScalarValueAdapterFive : Adapter<VideoStatus> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VideoStatus,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * The !! turns a JSON null into a NullPointerException before the lookup.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters ) =  VideoStatus.fromRawValue(reader.nextString()!!)
}
