/*
 * Reads and writes the comment counter of ArticleEngagementWatcherQuery as one required integer
 * field, count_total.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleEngagementWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CountTotalAdapter : Resolver<ArticleEngagementWatcherQuery.Comments> {
  private val FIELD_NAMES = listOf("count_total")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleEngagementWatcherQuery.Comments {
    var countTotal: Int? = null
    // With only one known name, the loop reads count_total while selectName returns 0 and stops on
    // any other result. A repeated key keeps the last value.
    while(reader.selectName(FIELD_NAMES) == 0) {
      countTotal = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
    }
    // Input with no count_total reaches CoroutineFailures.fail instead of producing a Comments.
    return ArticleEngagementWatcherQuery.Comments(
      count_total = countTotal ?: CoroutineFailures.fail(reader, "count_total")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleEngagementWatcherQuery.Comments) {
    writer.name("count_total")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count_total)
  }
}
