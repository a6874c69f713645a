/*
 * Converts a PrevSeries to and from a JSON object whose single key "data" holds a list. Both
 * fromJson and writeData pass each list element to TypenameOnlyAdapter4 through obj(true).list(),
 * so reading and writing stay symmetric, and toJson only forwards to writeData.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

internal object FeedDataAdapter2 : Adapter<SeriesNavigationFragment.PrevSeries> {
  private val RESPONSE_NAMES = listOf(
    "data"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesNavigationFragment.PrevSeries,
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesNavigationFragment.PrevSeries {
    var data:List<SeriesNavigationFragment.Data>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each list element goes through TypenameOnlyAdapter4; obj(true) buffers the element object
        // before it is read.
        0 -> data = TypenameOnlyAdapter4.obj(true).list().fromJson(reader,
            customScalarAdapters)

        else -> break
      }
    }

    // A response without "data", or with "data" set to null, ends in missingField, while an empty
    // list is accepted.
    return SeriesNavigationFragment.PrevSeries(
      data = data ?: missingField(reader, "data")
    )
  }

  /**
   * Writes only the name and value, with no beginObject or endObject, so the caller must already
   * have an object open.
   */
  fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesNavigationFragment.PrevSeries,
  ) {
    writer.name("data")
    TypenameOnlyAdapter4.obj(true).list().toJson(writer, customScalarAdapters, value.data)
  }
}
