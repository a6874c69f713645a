/*
 * Converts the search object of SearchPopularPostsQuery, which holds a single required range,
 * between JSON and SearchPopularPostsQuery.Search. CursorListAdapter3 parses and writes the range
 * itself under a nonNullable wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchPopularPostsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeHolderAdapter5 : Resolver<SearchPopularPostsQuery.Search> {
  private val FIELD_NAMES: List<String> = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPopularPostsQuery.Search {
    var range: SearchPopularPostsQuery.Range? = null
    // Only index 0 is handled, and any other selectName result ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> range = Adapters.nonNullable(CursorListAdapter3).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent range key leaves the local null, and that null goes to
    // CoroutineFailures.missingField rather than into Search.
    return SearchPopularPostsQuery.Search(
      range = range ?: CoroutineFailures.missingField(reader, "range")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchPopularPostsQuery.Search,
  ) {
    writer.name("range")
    Adapters.nonNullable(CursorListAdapter3).accept(writer, customScalarAdapters, value.range)

  }
}
