package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.feed12.SearchItemStockAdapter
import app.feed12.SearchItemTopicFragment
import app.graphql3.SearchTopQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a search item whose topic fields are filled only when its type matches SearchItemTopic.
 */
object SearchItemAdapter {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * Starts from the caller's typename; a __typename key in the object replaces it.
   */
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SearchTopQuery.OtherData {
    var __typename = typename
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }
    val searchItemTopicFragment: SearchItemTopicFragment? =
        if (TypeConditions.compiledType("SearchItemTopic").matches(customScalarAdapters.possibleTypes,
            __typename, customScalarAdapters.scope, null)) {
          reader.rewind()
          SearchItemStockAdapter.fromJson(reader, customScalarAdapters)
        } else null
    return SearchTopQuery.OtherData(
        __typename = __typename,
        searchItemTopicFragment = searchItemTopicFragment,
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchTopQuery.OtherData) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // A non-matching item writes __typename alone.
    value.searchItemTopicFragment?.let { SearchItemStockAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
