/*
 * Writes the feedback mutation's variables into an object the caller has already opened. "topicId"
 * goes out as a plain string and "reason" through TypeCodeEnumAdapter.encode, in that order.
 */
package app.graphql.adapter

import app.adapter2.TypeCodeEnumAdapter
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.FeedbackTopicMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ReportInputAdapter {
    fun writeInput(writer: JsonWriter, value: FeedbackTopicMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // start json
        writer.name("topicId")
        StringAdapter.accept(writer, customScalarAdapters, value.topicId)
        writer.name("reason")
        TypeCodeEnumAdapter.encode(writer, customScalarAdapters, value.reason)
    }
}
