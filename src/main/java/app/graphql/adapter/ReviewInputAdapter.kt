/*
 * Writes the two variables of a FeedbackReviewLocationSaveMutation in order. reviewId is written
 * as a plain string and reason through ScalarValueAdapterSix.toJson, each preceded by its field
 * name.
 */
package app.graphql.adapter

import app.adapter2.ScalarValueAdapterSix
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.FeedbackReviewLocationSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ReviewInputAdapter {
    fun write(writer: JsonWriter, value: FeedbackReviewLocationSaveMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("reviewId")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.reviewId)
        writer.name("reason")
        ScalarValueAdapterSix.toJson(writer, customScalarAdapters, value.reason)
    }
}
