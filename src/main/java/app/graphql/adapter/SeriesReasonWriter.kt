/*
 * Writes the variables of FeedbackSeriesSaveMutation: the required string seriesId, then reason
 * through ScalarValueAdapterEleven.toJson, always both and in this order.
 */
package app.graphql.adapter

import app.adapter2.ScalarValueAdapterEleven
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.graphql3.FeedbackSeriesSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesReasonWriter {
    fun write(writer: JsonWriter, value: FeedbackSeriesSaveMutation, customScalarAdapters: CustomScalarAdapters, emitDefaultValues: Boolean) {
        writer.name("seriesId")
        StringAdapter.accept(writer, customScalarAdapters, value.seriesId)
        writer.name("reason")
        ScalarValueAdapterEleven.toJson(writer, customScalarAdapters, value.reason)
    }
}
