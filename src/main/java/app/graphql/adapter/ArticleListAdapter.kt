/*
 * Converts a LocationArticlesQuery.Location to and from JSON, reading and writing its nested
 * articles object through RangeHolderAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes LocationArticlesQuery.Location. Both id and articles are required.
 */
internal object ArticleListAdapter : Resolver<LocationArticlesQuery.Location> {
  /**
   * The position of each name here is the index that selectName returns, so this order decides
   * which branch of the when in resolve runs.
   */
  private val FIELD_NAMES = listOf("id", "articles")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationArticlesQuery.Location {
    var id: String? = null
    var articles: LocationArticlesQuery.Articles? = null
    while(true) {
      // Fields may come in any order, and the loop ends at the first selectName result that is
      // neither 0 nor 1.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> articles = Adapters.obj(RangeHolderAdapter, false).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field that never appeared leaves its variable null, and the elvis then passes the reader
    // and that field's name to CoroutineFailures.fail.
    return LocationArticlesQuery.Location(
      id = id ?: CoroutineFailures.fail(reader, "id"),
      articles = articles ?: CoroutineFailures.fail(reader, "articles")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationArticlesQuery.Location) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("articles")
    Adapters.obj(RangeHolderAdapter, false).accept(writer, customScalarAdapters, value.articles)
  }
}
