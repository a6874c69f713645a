/*
 * Writes the two variables of the feedback-question mutation: questionId as a plain string, then
 * reason through ScalarValueAdapterFour. Both are always written, in this order, into the object
 * the caller opened.
 */
package app.graphql.adapter

import app.adapter2.ScalarValueAdapterFour
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.FeedbackQuestionSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionReportInputAdapter {
        fun write(writer: JsonWriter, value: FeedbackQuestionSaveMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
            writer.name("questionId")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.questionId)
            writer.name("reason")
            ScalarValueAdapterFour.toJson(writer, customScalarAdapters, value.reason)
        }
    }
