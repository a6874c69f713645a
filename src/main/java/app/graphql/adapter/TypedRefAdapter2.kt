/*
 * Maps a SuggestAccountQuery Item to and from JSON. resolve reads __typename, rewinds, and hands
 * the same object to SearchItemUnionAdapter for searchItemFragment, then builds the Item. Here the
 * Kotlin property is typename, while the JSON key and the name given to fail stay __typename.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.feed12.SearchItemUnionAdapter
import app.graphql3.SuggestAccountQuery.Item
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedRefAdapter2 : Resolver<Item> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start.
    reader.rewind()
    val searchItemFragment = SearchItemUnionAdapter.resolve(reader, customScalarAdapters)
    return Item(
      typename = typename ?: fail(reader, "__typename"),
      searchItemFragment = searchItemFragment,
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Item,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // No key is written for the fragment, so its fields sit beside __typename in one JSON object,
    // matching how resolve reads both from the same object.
    SearchItemUnionAdapter.toJson(writer, customScalarAdapters,
        value.searchItemFragment)
  }
}
