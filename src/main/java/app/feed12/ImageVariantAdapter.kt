/*
 * Converts PhotoData.Photo to and from JSON with three required fields: the strings id and
 * pixelate, and the nested sizeM object, which TypenamePhotoAdapter handles through obj(true).
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object ImageVariantAdapter : Adapter<PhotoData.Photo> {

  /**
   * List position gives the branch: 0 is id, 1 is pixelate and 2 is sizeM.
   */
  private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeM")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PhotoData.Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: PhotoData.SizeM? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pixelate = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sizeM = TypenamePhotoAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For an object that holds only id and pixelate, sizeM is still null after the loop and is
    // reported through missingField.
    if (id == null) {
      missingField(reader, "id")
    }
    if (pixelate == null) {
      missingField(reader, "pixelate")
    }
    if (sizeM == null) {
      missingField(reader, "sizeM")
    }
    return PhotoData.Photo(
      id = id,
      pixelate = pixelate,
      sizeM = sizeM
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PhotoData.Photo,
  ) {
    // Fields are written in RESPONSE_NAMES order, with no object braces.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    StringAdapter.toJson(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeM")
    TypenamePhotoAdapter.obj(true).toJson(writer, customScalarAdapters, value.sizeM)
  }
}
