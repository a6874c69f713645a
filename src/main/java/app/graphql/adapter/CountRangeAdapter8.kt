/*
 * Converts an InvestSecurityArticlesQuery.Articles to and from JSON: an integer count plus a range
 * object handled by CursorPageDataAdapter, and both are required when reading.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InvestSecurityArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CountRangeAdapter8 : Resolver<InvestSecurityArticlesQuery.Articles> {
  /**
   * Index 0 selects count and index 1 selects range in the when of resolve.
   */
  private val FIELD_NAMES = listOf("count", "range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestSecurityArticlesQuery.Articles {
    var count: Int? = null
    var range: InvestSecurityArticlesQuery.Range? = null
    while(true) {
      // A repeated key overwrites the earlier value, and any result other than 0 or 1 stops the
      // loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        1 -> range = Adapters.obj(CursorPageDataAdapter, false).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If a field is missing, for example range, CoroutineFailures.fail receives the reader and
    // "range" and no Articles is built from a null.
    return InvestSecurityArticlesQuery.Articles(
      count = count ?: CoroutineFailures.fail(reader, "count"),
      range = range ?: CoroutineFailures.fail(reader, "range")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestSecurityArticlesQuery.Articles) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    writer.name("range")
    Adapters.obj(CursorPageDataAdapter, false).accept(writer, customScalarAdapters, value.range)
  }
}
