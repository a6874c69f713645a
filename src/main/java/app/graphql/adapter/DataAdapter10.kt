/*
 * Converts a one-key Range object whose data list holds feed items, each decoded and encoded
 * through FeedItemUnionAdapter2; resolve and writeValue mirror each other, and accept forwards to
 * writeValue.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery.FeedItem
import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DataAdapter10 : Resolver<Range> {
  private val RESPONSE_NAMES: List<String> = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {
    var data: List<FeedItem>? = null
    // The loop keeps the last data value it read and stops at the first selectName result other
    // than 0.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> data = Adapters.list(Adapters.wrap(FeedItemUnionAdapter2)).resolve(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // data has no default: with no data key the reader goes to CoroutineFailures.fail instead of
    // giving an empty list.
    return Range(
      data = data ?: CoroutineFailures.fail(reader, "data"))
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Range,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Range,
  ) {
    writer.name("data")
    Adapters.list(Adapters.wrap(FeedItemUnionAdapter2)).write(writer, customScalarAdapters,
        value.data)
  }
}
