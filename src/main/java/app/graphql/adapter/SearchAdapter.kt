/*
 * Reads and writes the data root of SearchPreviewQuery, whose one required field, search, is an
 * object handled by RangeAdapter11.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchPreviewQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchAdapter : Resolver<SearchPreviewQuery.Data> {
    public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPreviewQuery.Data {
      var search: SearchPreviewQuery.SearchResult? = null
      // A repeated search name replaces the earlier result, and the loop ends on the first result
      // other than 0.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        search = Adapters.obj(RangeAdapter11,
            false).resolve(reader, customScalarAdapters)
      }

      // search is not behind a nullable wrapper, so a missing search reaches this check and goes
      // to CoroutineFailures.fail.
      if (search == null) CoroutineFailures.fail(reader, "search")
      return SearchPreviewQuery.Data(search = search)
    }

    public override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SearchPreviewQuery.Data,
    ) {
      writer.name("search")
      Adapters.obj(RangeAdapter11, false).accept(writer, customScalarAdapters,
          value.search)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "search",
    )
  }
