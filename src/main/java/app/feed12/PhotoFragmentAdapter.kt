/*
 * Converts a PhotoFragment to and from JSON using the fields id, pixelate and sizeM. fromJson
 * keeps each field in a local as selectName matches it and builds the object once the loop ends.
 * toJson writes the same three names in the same order and hands the nested sizeM object to
 * SizeMAdapter.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter
import app.feed12.PhotoFragment.Photo
import app.feed12.PhotoFragment.SizeM

object PhotoFragmentAdapter : Adapter<PhotoFragment> {
  /**
   * The index selectName returns is a name's position in this list, so the order here must match
   * the 0, 1 and 2 branches in fromJson.
   */
  private val RESPONSE_NAMES: List<String> =
    listOf("id", "pixelate", "sizeM")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhotoFragment {
    var photoId: String? = null
    var pixelateUrl: String? = null
    var sizeM: SizeM? = null

    // Fields may arrive in any order. If a name appears twice, the later value overwrites the
    // earlier one. Any result other than 0, 1 or 2 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> photoId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pixelateUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sizeM = SizeMAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required. Anything still null after the loop is reported through
    // missingField, so a partial PhotoFragment is never built.
    return PhotoFragment(
        photoId = photoId ?: missingField(reader, "id"),
        pixelateUrl = pixelateUrl ?: missingField(reader, "pixelate"),
        sizeM = sizeM ?: missingField(reader, "sizeM"),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PhotoFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.photoId)
    writer.name("pixelate")
    StringAdapter.toJson(writer, customScalarAdapters, value.pixelateUrl)
    writer.name("sizeM")
    SizeMAdapter.obj(true).toJson(writer, customScalarAdapters, value.sizeM)
  }
}
