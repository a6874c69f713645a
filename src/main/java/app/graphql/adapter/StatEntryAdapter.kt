/*
 * Reads and writes the SearchResultItem of SearchPreviewQuery, which carries three required
 * strings of its own (__typename, id and stat_target) plus a fragment that SearchItemAdapter4
 * parses from the same JSON object. resolve scans the object once for its own keys, rewinds, lets
 * the fragment adapter read the object again, and only then checks the required fields. writeValue
 * emits the three strings and then the fragment's fields with no key of their own, so all of them
 * land flat in one object.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.graphql3.SearchPreviewQuery.SearchResultItem
import app.feed12.SearchItemAdapter4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatEntryAdapter : Resolver<SearchResultItem> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "stat_target"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchResultItem {
    var typename: String? = null
    var id: String? = null
    var stat_target: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        2 -> stat_target = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    val searchItemAccountFragment = SearchItemAdapter4.resolve(reader, customScalarAdapters)
    // The checks run in the order __typename, id, stat_target, so for a response missing both id
    // and stat_target, fail is called for id first.
    if (typename == null) {
      fail(reader, "__typename")
    }
    if (id == null) {
      fail(reader, "id")
    }
    if (stat_target == null) {
      fail(reader, "stat_target")
    }
    return SearchResultItem(
        __typename = typename,
        id = id,
        stat_target = stat_target,
        searchItemAccountFragment = searchItemAccountFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultItem) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultItem) {
    writer.name("__typename")
    StringAdapter.writeValue(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.writeValue(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.writeValue(writer, customScalarAdapters, value.stat_target)
    SearchItemAdapter4.toJson(writer, customScalarAdapters, value.searchItemAccountFragment)
  }
}
