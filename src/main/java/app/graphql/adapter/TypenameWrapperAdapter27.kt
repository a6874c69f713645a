/*
 * Converts the location of the reviews header query, which is a __typename plus the fields of a
 * reviews fragment sharing one JSON object. fromJson first picks out __typename, then rewinds and
 * lets SecurityReviewsAdapter parse the same object as the fragment. toJson writes __typename
 * followed by the fragment's fields, unnamed, in that order.
 */
package app.graphql.adapter

import app.feed12.SecurityReviewsAdapter
import app.graphql3.LocationReviewsHeaderQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object TypenameWrapperAdapter27 : Adapter<LocationReviewsHeaderQuery.Location> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocationReviewsHeaderQuery.Location {
    var typename0: String? = null
    // Only index 0 is handled; any other selectName result ends the scan, leaving the rest of the
    // object to the fragment pass.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename0 = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the same object
    reader.rewind()
    val locationWithReviewsFragment = SecurityReviewsAdapter.fromJson(reader, customScalarAdapters)
    // This check runs after the fragment pass, so an object lacking __typename fails only after
    // SecurityReviewsAdapter has parsed it.
    val typename = typename0 ?: missingField(reader, "__typename")
    return LocationReviewsHeaderQuery.Location(
        __typename = typename,
        locationWithReviewsFragment = locationWithReviewsFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationReviewsHeaderQuery.Location
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // SecurityReviewsAdapter writes into the same object as __typename rather than into a nested
    // one.
    SecurityReviewsAdapter.toJson(writer, customScalarAdapters, value.locationWithReviewsFragment)
  }
}
