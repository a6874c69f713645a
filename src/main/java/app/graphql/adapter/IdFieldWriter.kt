/*
 * Writes the id of a QuestionTeaserWithSubscriptionWatcherQuery as a string field into the current
 * JSON object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.QuestionTeaserWithSubscriptionWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

object IdFieldWriter {
  fun writeId(
    writer: JsonWriter,
    value: QuestionTeaserWithSubscriptionWatcherQuery,
    customScalarAdapters: CustomScalarAdapters,
    realWriter: Boolean
  ) {
    // The caller must already have begun the object, and only the id key is emitted here.
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
