/*
 * Converts a Location2 of LocationShortQuery between JSON and Kotlin. It combines the "__typename"
 * string with a LocationShortFragment read from the same JSON object. fromJson first scans for
 * __typename, then rewinds and lets LocationShortFragment parse the object again, so the reader
 * must support rewind. toJson writes __typename and then passes the same writer to the fragment.
 */
package app.graphql.adapter

import app.feed12.LocationShortFragment
import app.graphql3.LocationShortQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object TypenameFragmentAdapter20 : Adapter<LocationShortQuery.Location2> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocationShortQuery.Location2 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object, so start over from its beginning
    reader.rewind()
    val locationShortFragment = LocationShortFragment.fromJson(reader, customScalarAdapters)

    // __typename is checked only after the fragment has been parsed, so an error inside the
    // fragment is reported before a missing type name.
    val __typename0 = __typename
    if (__typename0 == null) {
      missingField(reader, "__typename")
    }
    return LocationShortQuery.Location2(
      typename = __typename0,
      locationShortFragment = locationShortFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocationShortQuery.Location2,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment writes with the writer positioned right after the __typename entry, so its
    // output follows that entry.
    LocationShortFragment.toJson(writer, customScalarAdapters, value.locationShortFragment)
  }
}
