/*
 * Writes FeedbackReviewLocationReason as the JSON string in its rawValue, and reads it back by
 * looking that string up with FeedbackReviewLocationReason.fromRawValue.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FeedbackReviewLocationReason

object ScalarValueAdapterSix : Adapter<FeedbackReviewLocationReason> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedbackReviewLocationReason,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * Because of the !!, null JSON input raises NullPointerException instead of producing a value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =  FeedbackReviewLocationReason.fromRawValue(reader.nextString()!!)
}
