/*
 * Writes the FeedbackCommentArticleSaveMutation variables as named entries in an object the caller
 * keeps open: commentId as a plain string, then reason through RawPathAdapter.write.
 */
package app.graphql.adapter

import app.adapter2.RawPathAdapter
import app.graphql3.FeedbackCommentArticleSaveMutation
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object ReportCommentInputAdapter {
  fun write(writer: JsonWriter, value: FeedbackCommentArticleSaveMutation, customScalarAdapters: CustomScalarAdapters, formatSkipSurveys: Boolean) {
    writer.name("commentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.commentId)

    writer.name("reason")
    RawPathAdapter.write(writer, customScalarAdapters, value.reason)
  }
}
