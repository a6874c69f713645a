/*
 * Reads and writes ZalreVioEditModels.ToPhoto, an object with required id and pixelate strings and
 * a required nested size object, inside an object the caller has opened.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object PixelateSizeAdapter2 : Adapter<ZalreVioEditModels.ToPhoto> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "pixelate",
    "size"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZalreVioEditModels.ToPhoto {
    var id: String? = null
    var pixelate: String? = null
    var size: ZalreVioEditModels.SizeWithPhotoAlt? = null
    // Names arrive in any order; the loop ends once selectName returns no listed index.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pixelate = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object so its adapter may rewind within it.
        2 -> size = TypenameFragmentAdapter37.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is required: a response without "size", for example, makes missingField raise an
    // error rather than return a partial ToPhoto.
    return ZalreVioEditModels.ToPhoto(
      id = id ?: missingField(reader, "id"),
      pixelate = pixelate ?: missingField(reader, "pixelate"),
      size = size ?: missingField(reader, "size"),
    )
  }

  /**
   * Writes the three fields in a fixed order, matching RESPONSE_NAMES.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZalreVioEditModels.ToPhoto) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    StringAdapter.toJson(writer, customScalarAdapters, value.pixelate)
    writer.name("size")
    TypenameFragmentAdapter37.obj(true).toJson(writer, customScalarAdapters, value.size)
  }
}
