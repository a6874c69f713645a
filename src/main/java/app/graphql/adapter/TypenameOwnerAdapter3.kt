/*
 * Handles one item of the location feed as a __typename plus a feed item fragment that
 * FeedItemAdapter42 parses out of the same JSON object. Reading takes two passes over that object,
 * one for __typename and one for the fragment after a rewind. Writing puts both into one object
 * the caller has opened.
 */
package app.graphql.adapter

import app.feed12.FeedItemAdapter42
import app.graphql2.LocationFeedQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object TypenameOwnerAdapter3 : Adapter<LocationFeedQuery.Item> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocationFeedQuery.Item {
    var typename0: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename0 = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the same object
    reader.rewind()
    // After the rewind, FeedItemAdapter42 reads the object from its start, so the position of
    // __typename among the other fields does not matter.
    val feedItemFragment = FeedItemAdapter42.fromJson(reader, customScalarAdapters)
    val typename = typename0 ?: missingField(reader, "__typename")
    return LocationFeedQuery.Item(
        __typename = typename,
        feedItemFragment = feedItemFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationFeedQuery.Item
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields follow __typename directly inside the caller's object; no wrapping
    // name is written for them.
    FeedItemAdapter42.toJson(writer, customScalarAdapters, value.feedItemFragment)
  }
}
