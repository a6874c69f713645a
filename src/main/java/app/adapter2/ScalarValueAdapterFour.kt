/*
 * Carries FeedbackQuestionReason through JSON as a string: toJson writes rawValue, and fromJson
 * passes the string it reads to FeedbackQuestionReason.fromRawValue.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FeedbackQuestionReason

object ScalarValueAdapterFour : Adapter<FeedbackQuestionReason> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedbackQuestionReason,
    ) {
        writer.value(value.rawValue)
    }

    /**
     * Null input is not accepted here, because the !! assertion throws NullPointerException on it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =  FeedbackQuestionReason.fromRawValue(reader.nextString()!!)
}
