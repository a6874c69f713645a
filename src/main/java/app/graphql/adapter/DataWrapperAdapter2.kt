/*
 * Reads and writes PageFeedQuery.DataRange, whose one required field is a list of feed items
 * handled element by element by TypenameYcAdapter. resolve collects the field, calls
 * CoroutineFailures.fail when it is absent, and otherwise builds the value; encode writes it back.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DataWrapperAdapter2 : Resolver<PageFeedQuery.DataRange> {
  private val RESPONSE_NAMES = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageFeedQuery.DataRange {
    var data: List<PageFeedQuery.DataItem>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Elements are wrapped with notNull rather than nullable, matching the list type of
        // non-null PageFeedQuery.DataItem.
        0 -> data = Adapters.list(Adapters.notNull(TypenameYcAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If selectName never returned 0, data is still null here, and the field name is passed to the
    // failure report.
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }
    return PageFeedQuery.DataRange(
      data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFeedQuery.DataRange) {
    encode(writer, customScalarAdapters, value)
  }

  fun encode(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFeedQuery.DataRange) {
    writer.name("data")
    Adapters.list(Adapters.notNull(TypenameYcAdapter, true)).accept(writer, customScalarAdapters, value.data)
  }
}
