/*
 * Reads and writes the FeedRange object of LocationCategoryQuery, which pairs an optional cursor
 * before with a required list. The JSON key data maps to the Kotlin property data2.
 * DataListAdapter parses each list element inside a buffered obj(true) wrapper.
 */
package app.graphql.adapter

import app.graphql2.LocationCategoryQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object PagedDataAdapter11 : Adapter<LocationCategoryQuery.FeedRange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationCategoryQuery.FeedRange {
    var before: String? = null
    var data: List<LocationCategoryQuery.DataList>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each element before DataListAdapter reads it, so the reader can move
        // back within that element.
        1 -> data = DataListAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty array is accepted; only a missing data key makes missingField end the parse.
    return LocationCategoryQuery.FeedRange(
        before = before,
        data2 = data ?: missingField(reader, "data")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationCategoryQuery.FeedRange) {
    writer.name("before")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.before)
    writer.name("data")
    // The property data2 is written back out under the key data, matching what fromJson reads.
    DataListAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.data2)
  }

  private val RESPONSE_NAMES = listOf("before", "data")
}
