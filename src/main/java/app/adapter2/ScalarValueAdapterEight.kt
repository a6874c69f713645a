/*
 * Turns SeriesStatus into its rawValue JSON string on write, and on read turns the next string
 * back into a SeriesStatus through fromRawValue.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.SeriesStatus

object ScalarValueAdapterEight : Adapter<SeriesStatus> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesStatus,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * A null in place of the string fails at the !! assertion with NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =  SeriesStatus.fromRawValue(reader.nextString()!!)
}
