/*
 * Converts the popular-premium variant of a feed item between JSON and
 * FeedQueryData.OnFeedItemPopularPremium. That model holds a single feed object, which is parsed
 * and written through RangeAdapter11. FeedItemAdapter37 calls resolve after rewinding its reader,
 * and calls write while emitting a feed item.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedAdapter2 : Resolver<FeedQueryData.OnFeedItemPopularPremium> {  // feed
  private val RESPONSE_KEYS: List<String> = listOf("feed")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedQueryData.OnFeedItemPopularPremium {
    var feed: FeedQueryData.Feed? = null
    while (true) {
      // Only index 0 stores a value; any other selectName result ends the scan.
      when (reader.selectName(RESPONSE_KEYS)) {
        /* feed */ 0 -> feed = Adapters.nullable(Adapters.obj(RangeAdapter11)).resolve(reader, customScalarAdapters)
            as FeedQueryData.Feed
        else -> break
      }
    }
    // A missing feed is reported through CoroutineFailures.fail with the JSON field name before
    // any result is built.
    if (feed == null) CoroutineFailures.fail(reader, "feed")
    return FeedQueryData.OnFeedItemPopularPremium(feed = feed)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.OnFeedItemPopularPremium,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.OnFeedItemPopularPremium,
  ) {
    // Emits only the name and value; the caller opens and closes the enclosing object.
    writer.name("feed")
    Adapters.nullable(Adapters.obj(RangeAdapter11)).accept(writer, customScalarAdapters, value.feed)
  }
}
