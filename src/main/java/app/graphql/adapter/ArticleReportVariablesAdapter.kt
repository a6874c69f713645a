/*
 * Writes the two variables of FeedbackArticleMutation as JSON names and values: articleId as a
 * string, then reason through RawHandleAdapter. Both are always written, in this order, with no
 * optional handling.
 */
package app.graphql.adapter

import app.adapter2.RawHandleAdapter
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.FeedbackArticleMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleReportVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: FeedbackArticleMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("articleId")
    StringAdapter.accept(writer, customScalarAdapters, value.articleId)

    writer.name("reason")
    RawHandleAdapter.write(writer, customScalarAdapters, value.reason)
  }
}
