/*
 * Converts SearchTopQuery.Data6, a __typename plus an ArticleSearchItem fragment, between JSON and
 * Kotlin. resolve reads __typename in a first pass, rewinds, and lets SearchItemAdapter parse the
 * fragment from the same object. accept writes __typename and then has SearchItemAdapter.toJson
 * write the fragment's fields alongside it.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ArticleSearchItem
import app.feed12.SearchItemAdapter
import app.graphql3.SearchTopQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedWrapperAdapter2 : Resolver<SearchTopQuery.Data6> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchTopQuery.Data6 {
    var __typename: String? = null
    // The first pass looks only for __typename, and any other selectName result ends it.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the start of the same object.
    reader.rewind()
    val searchItemArticleFragment : ArticleSearchItem = SearchItemAdapter.resolve(reader, customScalarAdapters)
    // The __typename check runs after the fragment is parsed, so SearchItemAdapter runs even when
    // that key is absent.
    return SearchTopQuery.Data6(
      __typename = __typename ?: CoroutineFailures.missingField(reader, "__typename"),
      searchItemArticleFragment = searchItemArticleFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchTopQuery.Data6,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    SearchItemAdapter.toJson(writer, customScalarAdapters, value.searchItemArticleFragment)
  }
}
