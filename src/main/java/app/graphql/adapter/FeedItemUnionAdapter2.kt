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
    // unrecognised ones, falls back to FeedItemQuestionAdapter as OtherData.
    val typename = reader.readTypename()
    return when (typename) {
      "FeedItemRecentPodcaster" -> FeedItemPopularTopPickAdapter.read(reader, customScalarAdapters, typename)
      else -> FeedItemQuestionAdapter.read(reader, customScalarAdapters, typename)
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedHomePodcastRecentPodcasterLoadNextQuery.FeedItem
  ) {
    // Dispatch is by subtype, so a value is written back by the same adapter that read it.
    when (value) {
      is FeedHomePodcastRecentPodcasterLoadNextQuery.FeedItemRecentPodcasterData -> FeedItemPopularTopPickAdapter.write(writer, customScalarAdapters, value)
      is FeedHomePodcastRecentPodcasterLoadNextQuery.OtherData -> FeedItemQuestionAdapter.write(writer, customScalarAdapters, value)
    }
  }
}
