/*
 * Maps RecentSearchesQuery.Data to and from JSON. It holds three required objects, each handled by
 * its own adapter inside Adapters.obj. Reading fills three nullable locals in whatever order the
 * keys arrive, then requires that all three were seen. Writing emits them in the fixed order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.RecentSearchesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Response adapter for RecentSearchesQuery.Data */
public object SearchResultsAdapter2 : Resolver<RecentSearchesQuery.Data> {
  /**
   * selectName returns the position of the matched name in this list, so the order here must match
   * the 0, 1 and 2 branches below.
   */
  private val RESPONSE_NAMES: List<String> = listOf("recent_searches", "search_trending", "search_suggest")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecentSearchesQuery.Data {
    var recent_searches: RecentSearchesQuery.Recent_searches? = null
    var search_trending: RecentSearchesQuery.Search_trending? = null
    var search_suggest: RecentSearchesQuery.Search_suggest? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> recent_searches = Adapters.obj(RangeInputAdapter).resolve(reader, customScalarAdapters)
        1 -> search_trending = Adapters.obj(RangeAdapter6).resolve(reader, customScalarAdapters)
        2 -> search_suggest = Adapters.obj(RangeWrapperAdapter).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Each field is checked on its own. For example, a response with recent_searches and
    // search_trending but no search_suggest builds the first two, then reaches
    // CoroutineFailures.fail for "search_suggest".
    return RecentSearchesQuery.Data(
      recent_searches = recent_searches ?: CoroutineFailures.fail(reader, "recent_searches"),
      search_trending = search_trending ?: CoroutineFailures.fail(reader, "search_trending"),
      search_suggest = search_suggest ?: CoroutineFailures.fail(reader, "search_suggest")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecentSearchesQuery.Data,
  ) {
    writer.name("recent_searches")
    Adapters.obj(RangeInputAdapter).accept(writer, customScalarAdapters, value.recent_searches)
    writer.name("search_trending")
    Adapters.obj(RangeAdapter6).accept(writer, customScalarAdapters, value.search_trending)
    writer.name("search_suggest")
    Adapters.obj(RangeWrapperAdapter).accept(writer, customScalarAdapters, value.search_suggest)
  }
}
