/*
 * Converts PageOnAccountShortWithProfilePhotoFragment.Photo to and from JSON. It reads id,
 * pixelate and a nested sizeS object in any key order and fails unless all three are present.
 */
package app.feed12

import app.feed12.PageOnAccountShortWithProfilePhotoFragment.Photo
import app.feed12.PageOnAccountShortWithProfilePhotoFragment.PhotoSize
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object PixelateSmallAdapter : Adapter<Photo> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "pixelate", "sizeS")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeS: PhotoSize? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> pixelate = StringAdapter.fromJson(reader, customScalarAdapters)

        // The nested sizeS object is buffered by obj(true) and decoded by TypenameFragmentAdapter
        // into a PhotoSize; the same wrapped adapter writes it back in toJson.
        2 -> sizeS = TypenameFragmentAdapter.obj(true)
            .fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // missingField throws on the first absent field, in the order id, pixelate, sizeS, so an
    // object holding only sizeS is reported as missing id.
    if (id == null) {
      missingField(reader, "id")
    }
    if (pixelate == null) {
      missingField(reader, "pixelate")
    }
    if (sizeS == null) {
      missingField(reader, "sizeS")
    }
    return Photo(
      id = id,
      pixelate = pixelate,
      sizeS = sizeS
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Photo,
  ) {
    // Keys are written in RESPONSE_NAMES order inside the object the caller opened. fromJson
    // accepts them in any order, so the output order need not match the input order.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("pixelate")
    StringAdapter.toJson(writer, customScalarAdapters, value.pixelate)

    writer.name("sizeS")
    TypenameFragmentAdapter.obj(true).toJson(writer,
        customScalarAdapters, value.sizeS)
  }
}
