/*
 * Handles SearchPopularPostsQuery.Data1 by pairing its __typename with a fragment that
 * SearchItemAdapter from app.feed12 reads from and writes into the same JSON object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SearchItemAdapter
import app.graphql3.SearchPopularPostsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Response adapter for SearchPopularPostsQuery.Data1 */
public object TypedRefAdapter5 : Resolver<SearchPopularPostsQuery.Data1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchPopularPostsQuery.Data1 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind must come after the __typename scan and before the fragment read, so both passes
    // cover the whole object. The fragment adapter therefore sees __typename again.
    reader.rewind()
    val searchItemArticleFragment = SearchItemAdapter.resolve(reader, customScalarAdapters)

    // A missing __typename is detected only here, after the fragment has already been parsed; the
    // value then comes from CoroutineFailures.fail.
    return SearchPopularPostsQuery.Data1(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      searchItemArticleFragment = searchItemArticleFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchPopularPostsQuery.Data1,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    SearchItemAdapter.writeValue(writer, customScalarAdapters, value.searchItemArticleFragment)
  }
}
