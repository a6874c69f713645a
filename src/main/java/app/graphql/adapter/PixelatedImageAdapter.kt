/*
 * Converts a Cover of SeriesHeaderWatcherQuery between JSON and Kotlin. It has three required
 * fields: "id" and "pixelate" are strings, and "sizeM" is a nested object handled by
 * TypenameWrapperAdapter20. fromJson stores each selectName match in its own nullable local, then
 * checks them in the order id, pixelate, sizeM, so missingField reports the first one lacking.
 * toJson writes the three keys in that same order.
 */
package app.graphql.adapter

import app.graphql3.SeriesHeaderWatcherQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

public object PixelatedImageAdapter : Adapter<SeriesHeaderWatcherQuery.Cover> {
  private val FIELD_NAMES: List<String> = listOf("id", "pixelate", "sizeM")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesHeaderWatcherQuery.Cover {
    var _id: String? = null
    var _pixelate: String? = null
    var _sizeM: SeriesHeaderWatcherQuery.SizeM? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _pixelate = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the sizeM object so TypenameWrapperAdapter20 can rewind inside it.
        // toJson uses the same wrapper.
        2 -> _sizeM = TypenameWrapperAdapter20.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Example: a payload holding only "id" and "sizeM" passes this check, then stops at
    // missingField for "pixelate", and sizeM is never checked.
    val id0 = _id
    if (id0 == null) {
      missingField(reader, "id")
    }
    val pixelate0 = _pixelate
    if (pixelate0 == null) {
      missingField(reader, "pixelate")
    }
    val sizeM0 = _sizeM
    if (sizeM0 == null) {
      missingField(reader, "sizeM")
    }
    return SeriesHeaderWatcherQuery.Cover(
      id = id0,
      pixelate = pixelate0,
      sizeM = sizeM0
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeriesHeaderWatcherQuery.Cover,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("pixelate")
    StringAdapter.toJson(writer, customScalarAdapters, value.pixelate)

    writer.name("sizeM")
    TypenameWrapperAdapter20.obj(true).toJson(writer, customScalarAdapters,
        value.sizeM)
  }
}
