/*
 * Converts the search_trending object of RecentSearchesQuery between JSON and the model. Its one
 * required field, range, is an object handled by BeforeDataAdapter34.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.RecentSearchesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object RangeAdapter6 : Resolver<RecentSearchesQuery.Search_trending> {
    public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentSearchesQuery.Search_trending {
      var range: RecentSearchesQuery.Range1? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // range is wrapped only in obj, not in nullable, and accept uses the same non-null wrapper
        // for writing.
        range = Adapters.obj(BeforeDataAdapter34,
            false).resolve(reader, customScalarAdapters)
      }

      // A response without range goes to CoroutineFailures.fail rather than building
      // Search_trending.
      if (range == null) CoroutineFailures.fail(reader, "range")
      return RecentSearchesQuery.Search_trending(range = range)
    }

    public override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RecentSearchesQuery.Search_trending,
    ) {
      writer.name("range")
      Adapters.obj(BeforeDataAdapter34, false).accept(writer, customScalarAdapters,
          value.range)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "range",
    )
  }
