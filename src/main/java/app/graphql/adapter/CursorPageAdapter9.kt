/*
 * Reads and writes the Range1 page of FeedHomePodcastRecentPodcasterLoadNextQuery, which has a
 * nullable before string and a required list of Data2 items. Each item is handled by
 * FeedItemPageSponsorAdapter, wrapped first as an object and then as a list. fromJson accepts the
 * fields in any order and builds the model once no listed name matches. toJson writes the two
 * fields back in a fixed order.
 */
package app.graphql.adapter

import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object CursorPageAdapter9: Adapter<FeedHomePodcastRecentPodcasterLoadNextQuery.Range1> {
  /**
   * selectName returns an index into this list, so 0 means before and 1 means data; reordering the
   * list changes which branch gets each value.
   */
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedHomePodcastRecentPodcasterLoadNextQuery.Range1 {
    var before: String? = null
    var data: List<FeedHomePodcastRecentPodcasterLoadNextQuery.Data2>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> data = FeedItemPageSponsorAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only before may be absent. missingField does not return, so data is known to be non-null
    // when the model is built.
    if (data == null) {
      missingField(reader, RESPONSE_NAMES[1])
    }

    return FeedHomePodcastRecentPodcasterLoadNextQuery.Range1(
      before = before,
      data = data
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedHomePodcastRecentPodcasterLoadNextQuery.Range1) {
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)

    writer.name("data")
    FeedItemPageSponsorAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.data)
  }
}
