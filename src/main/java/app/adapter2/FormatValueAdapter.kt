/*
 * Writes FeedbackLocationReason as its rawValue string and rebuilds it from a string through
 * FeedbackLocationReason.fromRawValue.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FeedbackLocationReason

object FormatValueAdapter : Adapter<FeedbackLocationReason> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedbackLocationReason,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * A JSON null trips the !! and throws NullPointerException instead of reaching fromRawValue.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =  FeedbackLocationReason.fromRawValue(reader.nextString()!!)
}
