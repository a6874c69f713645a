/*
 * Turns the top-level data of FeedHomePodcastRecentPodcasterLoadNextQuery to and from JSON,
 * handing the required "feed" object to RangeAdapter49 on both the read and the write side.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery
import r4.JsonReader
import r4.JsonWriter

internal object FeedAdapter5 : Resolver<FeedHomePodcastRecentPodcasterLoadNextQuery.Data> {
  private val RESPONSE_NAMES = listOf("feed")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedHomePodcastRecentPodcasterLoadNextQuery.Data {
    var feed: FeedHomePodcastRecentPodcasterLoadNextQuery.Feed? = null
    while (true) {
      // The loop reads keys until selectName answers something other than 0, and a repeated "feed"
      // key overwrites the earlier result.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> feed = Adapters.obj(RangeAdapter49).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // feed is still null only when no "feed" key was read, and in that case
    // CoroutineFailures.missingType takes over.
    return FeedHomePodcastRecentPodcasterLoadNextQuery.Data(
        feed = feed ?: CoroutineFailures.missingType(reader, "feed")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: FeedHomePodcastRecentPodcasterLoadNextQuery.Data) {
    writer.name("feed")
    Adapters.obj(RangeAdapter49).accept(writer, customScalarAdapters, value.feed)
  }
}
