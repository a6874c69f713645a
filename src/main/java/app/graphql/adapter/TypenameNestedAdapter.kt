/*
 * Reads and writes the Series of SeriesStatsQuery: its own required __typename plus a fragment
 * whose fields ItemStatsAdapter parses from the same JSON object. resolve scans for __typename,
 * rewinds, lets ItemStatsAdapter read the object again, and then checks __typename. writeValue
 * puts __typename and the fragment's fields into the one object the caller opened.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.ItemStatsAdapter
import app.graphql3.SeriesStatsQuery.Series
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameNestedAdapter : Resolver<Series> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Series {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    val seriesStatsFragment = ItemStatsAdapter.resolve(reader, customScalarAdapters)
    // Because this check follows the fragment parse, a response without __typename still reaches
    // ItemStatsAdapter before fail is called.
    if (typename == null) {
      fail(reader, "__typename")
    }
    return Series(
        __typename = typename,
        seriesStatsFragment = seriesStatsFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Series) {
    writer.name("__typename")
    StringAdapter.writeValue(writer, customScalarAdapters, value.__typename)
    ItemStatsAdapter.toJson(writer, customScalarAdapters, value.seriesStatsFragment)
  }
}
