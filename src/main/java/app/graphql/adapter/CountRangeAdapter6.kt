/*
 * Maps ArticlesQuery.ArticleConnection to and from JSON. count is an Int, and range is a nested
 * object handled by DataBeforeAfterAdapter. resolve collects both keys in whatever order they
 * arrive and then builds the model, while accept always writes count first and range second.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountRangeAdapter6 : Resolver<ArticlesQuery.ArticleConnection> {
  private val RESPONSE_NAMES = listOf("count", "range")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ArticlesQuery.ArticleConnection {
    var count: Int? = null
    var range: ArticlesQuery.PageRange? = null
    while (true) {
      // Index 0 is count and index 1 is range, matching the order of RESPONSE_NAMES. For
      // {"range":{…},"count":3}, the loop sets range, then sets count to 3, then stops when
      // selectName returns neither index.
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
          }

          1 -> {
            range = Adapters.obj(DataBeforeAfterAdapter).resolve(reader, customScalarAdapters)
          }

        else -> break
      }
    }
    // Both fields are required. A missing count or range stays null and is routed to
    // CoroutineFailures.fail with that key's name.
    return ArticlesQuery.ArticleConnection(
            count = count ?: CoroutineFailures.fail(reader, "count"),
            range = range ?: CoroutineFailures.fail(reader, "range")
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticlesQuery.ArticleConnection
  ) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    writer.name("range")
    Adapters.obj(DataBeforeAfterAdapter).accept(writer, customScalarAdapters, value.range)
  }
}
