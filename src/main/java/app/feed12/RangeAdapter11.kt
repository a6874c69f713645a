/*
 * Reads and writes the feed wrapper, whose one field, range, is a required nested object handled
 * by ListResponseAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter11 : Resolver<FeedQueryData.Feed> {
  private val FIELD_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Feed {
    var range: FeedQueryData.Range1? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> range = Adapters.obj(ListResponseAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A feed object that never supplied range fails here rather than yielding a Feed whose range
    // is null.
    if (range == null) CoroutineFailures.fail(reader, "range")
    return FeedQueryData.Feed(range)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Feed) {
    writer.name("range")
    // Writes range unconditionally, mirroring resolve: one key holding one nested object.
    Adapters.obj(ListResponseAdapter).accept(writer, customScalarAdapters, value.range)
  }}
