/*
 * Reads and writes LocationCategoryFeed, whose only field "feed" is a required object handled by
 * RangeWrapperAdapter16. The wrapper is obj() without buffering, so the nested object is read
 * directly from the stream rather than held for re-reading.
 */
package app.graphql.adapter

import app.graphql2.LocationCategoryQuery.FeedConnection
import app.graphql2.LocationCategoryQuery.LocationCategoryFeed
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object FeedResponseAdapter : Adapter<LocationCategoryFeed> {
  private val RESPONSE_NAMES = listOf(
      "feed"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocationCategoryFeed {
    var _feed: FeedConnection? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _feed = RangeWrapperAdapter16.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A JSON body lacking "feed" makes missingField throw instead of returning a feed-less value,
    // because feed is not nullable here.
    return LocationCategoryFeed(
        feed = _feed ?: missingField(reader, "feed")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationCategoryFeed,
  ) {
    writer.name("feed")
    RangeWrapperAdapter16.obj().toJson(writer, customScalarAdapters, value.feed)
  }
}
