/*
 * Converts SelbeZoQuery.Range, a page with an optional before cursor and a list of feed items,
 * between JSON and Kotlin. Each list element goes through FeedItemUnionAdapter, both when reading
 * and when writing.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.adapterOf
import app.coroutine.context.fail
import app.coroutine.context.list
import app.graphql3.SelbeZoQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CursorPageAdapter6 : Resolver<SelbeZoQuery.Range> {
  private val FIELD_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelbeZoQuery.Range {
    var before: String? = null
    var data: List<SelbeZoQuery.FeedItem>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // before uses the nullable adapter and is not checked below, so a JSON null or an absent
        // before leaves it null.
        0 -> before = NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = list(adapterOf(FeedItemUnionAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only data is checked here, so a page without a before cursor still produces a Range.
    if (data == null) fail(reader, "data")

    return SelbeZoQuery.Range(
      before = before,
      data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelbeZoQuery.Range) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelbeZoQuery.Range) {
    // The before key is always named, even when its value is null, so both keys appear in the
    // output.
    writer.name("before")
    NullableStringAdapter.write(writer, customScalarAdapters, value.before)

    writer.name("data")
    list(adapterOf(FeedItemUnionAdapter, true)).write(writer, customScalarAdapters, value.data)
  }
}
