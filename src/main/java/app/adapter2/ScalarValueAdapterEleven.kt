/*
 * Reads and writes FeedbackSeriesReason as a plain JSON string holding its rawValue.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FeedbackSeriesReason

object ScalarValueAdapterEleven : Adapter<FeedbackSeriesReason> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedbackSeriesReason,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * The string is passed to FeedbackSeriesReason.fromRawValue, but a JSON null never gets there
     * because the !! throws NullPointerException first.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =  FeedbackSeriesReason.fromRawValue(reader.nextString()!!)
}
