/*
 * Converts RecentLocationsQuery.Recent_locations to and from JSON as an object with one required
 * range entry, which DataListAdapter11 reads and writes through obj(). fromJson collects range
 * from the object's names, then requires it before building the result. writeValue puts the range
 * entry into an object the caller already opened, and toJson only forwards to it.
 */
package app.graphql.adapter

import app.graphql3.RecentLocationsQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/** Range object */
object RangeEntryAdapter : Adapter<RecentLocationsQuery.Recent_locations> {
  private val RESPONSE_FIELDS = listOf("range")

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: RecentLocationsQuery.Recent_locations) {
    writer.name("range")
    DataListAdapter11.obj().toJson(writer, customScalarAdapters, value.range)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): RecentLocationsQuery.Recent_locations {
    var range: RecentLocationsQuery.Range? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // selectName returns 0 for range, so the entry is found wherever it sits in the object.
        0 -> range = DataListAdapter11.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (range == null) {
      missingField(reader, "range")
    }
    return RecentLocationsQuery.Recent_locations(range)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: RecentLocationsQuery.Recent_locations) {
    writeValue(writer, customScalarAdapters, value)
  }
}
