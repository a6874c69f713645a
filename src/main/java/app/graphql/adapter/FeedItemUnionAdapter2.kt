/*
 * Converts a feed item of the recent-podcaster load-next query between JSON and one of two Kotlin
 * variants. fromJson reads the typename up front and hands it to the chosen reader. toJson
 * dispatches on runtime class: FeedItemRecentPodcasterData goes to FeedItemPopularTopPickAdapter
 * and OtherData goes to FeedItemRecentPodcasterAdapter, mirroring the read side.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery
import r4.JsonReader
import r4.JsonWriter
import r4.readTypename

object FeedItemUnionAdapter2 : Adapter<FeedHomePodcastRecentPodcasterLoadNextQuery.FeedItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedHomePodcastRecentPodcasterLoadNextQuery.FeedItem {
    // Only "FeedItemRecentPodcaster" gets the dedicated adapter. Every other typename, including
    // unrecognised ones, falls back to FeedItemRecentPodcasterAdapter as OtherData.
    val typename = reader.readTypename()
    return when (typename) {
      "FeedItemRecentPodcaster" -> FeedItemPopularTopPickAdapter.readWithTypename(reader, customScalarAdapters, typename)
      else -> FeedItemRecentPodcasterAdapter.read(reader, customScalarAdapters, typename)
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedHomePodcastRecentPodcasterLoadNextQuery.FeedItem
  ) {
    // Each variant is written by the same adapter object whose read method handles its typename
    // above, so changing one side means changing the other.
    when (value) {
      is FeedHomePodcastRecentPodcasterLoadNextQuery.FeedItemRecentPodcasterData -> FeedItemPopularTopPickAdapter.writeWithTypename(writer, customScalarAdapters, value)
      is FeedHomePodcastRecentPodcasterLoadNextQuery.OtherData -> FeedItemRecentPodcasterAdapter.write(writer, customScalarAdapters, value)
    }
  }
}
