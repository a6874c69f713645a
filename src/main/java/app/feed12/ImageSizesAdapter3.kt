/*
 * Converts a Block2 image between JSON and Block2.Image. id and pixelate are plain strings, while
 * sizeM and sizeFullscreen are nested objects handled through obj(true) by
 * SearchItemWrapperAdapter and TypenameWrapperAdapter18. fromJson gathers the four fields in any
 * key order and requires each one, and toJson emits them in list order.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object ImageSizesAdapter3 : Adapter<Block2.Image> {

  /**
   * List order sets the branches: 0 and 1 are the strings, 2 is sizeM and 3 is sizeFullscreen.
   */
  private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeM", "sizeFullscreen")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Block2.Image {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: Block2.Photos.Range.SizeM? = null
    var sizeFullscreen: Block2.Photos.Range.SizeFullscreen? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pixelate = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sizeM = SearchItemWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
        3 -> sizeFullscreen = TypenameWrapperAdapter18.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run only after the whole loop, so a key that comes late in the JSON still counts.
    // All four fields must be non-null at this point.
    if (id == null) {
      missingField(reader, "id")
    }
    if (pixelate == null) {
      missingField(reader, "pixelate")
    }
    if (sizeM == null) {
      missingField(reader, "sizeM")
    }
    if (sizeFullscreen == null) {
      missingField(reader, "sizeFullscreen")
    }
    return Block2.Image(
      id = id,
      pixelate = pixelate,
      sizeM = sizeM,
      sizeFullscreen = sizeFullscreen
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Block2.Image,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    StringAdapter.toJson(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeM")
    // toJson uses the same wrapped adapters as fromJson for the two nested sizes.
    SearchItemWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.sizeM)
    writer.name("sizeFullscreen")
    TypenameWrapperAdapter18.obj(true).toJson(writer, customScalarAdapters, value.sizeFullscreen)
  }
}
