/*
 * Converts SearchPopularPostsQuery.Data, whose only field "search" is a required object handled by
 * RangeHolderAdapter5.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchPopularPostsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object SearchAdapter5 : Resolver<SearchPopularPostsQuery.Data> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchPopularPostsQuery.Data) {
    writer.name("search")
    // search goes to Adapters.obj directly, without Adapters.nullable, which matches the field
    // being required on the reading side.
    Adapters.obj(RangeHolderAdapter5).accept(writer, customScalarAdapters, value.search)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchPopularPostsQuery.Data {
    var search: SearchPopularPostsQuery.Search? = null
    while(reader.selectName(OPTIONS) == 0) {
      search = Adapters.obj(RangeHolderAdapter5).resolve(reader, customScalarAdapters)
    }
    // If "search" is absent the loop leaves search null and CoroutineFailures.fail is called with
    // the field name. The !! after it throws if that call returns.
    if (search == null) CoroutineFailures.fail(reader, "search")
    return SearchPopularPostsQuery.Data(
        search = search!!
    )
  }

  private val OPTIONS = AbstractQueueBase.of("search")
}
