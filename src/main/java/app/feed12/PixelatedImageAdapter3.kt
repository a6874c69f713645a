/*
 * Converts an external link's photo, with required id, pixelate and sizeM fields, to and from
 * ExternalLink.Photo. sizeM is a nested object handled by TypedFragmentV2Adapter through
 * obj(true), which buffers that object so the nested adapter can rewind within it. The writer uses
 * the same wrapper.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object PixelatedImageAdapter3 : Adapter<ExternalLink.Photo> {
  private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeM")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExternalLink.Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: ExternalLink.SizeM? = null

    while (true) {
      // A name's position in RESPONSE_NAMES picks the field: 0 is id, 1 is pixelate and 2 is
      // sizeM; any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pixelate = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sizeM =
          TypedFragmentV2Adapter.obj(true).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // All three fields are required, and the arguments are evaluated in order, so if several are
    // absent missingField reports the first of id, pixelate, sizeM.
    return ExternalLink.Photo(
        id = id
            ?: missingField(reader, "id"),
        pixelate = pixelate
            ?: missingField(reader, "pixelate"),
        sizeM = sizeM
            ?: missingField(reader, "sizeM")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExternalLink.Photo
  ) {
    // Fields are written in RESPONSE_NAMES order, each key directly followed by its value.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    StringAdapter.toJson(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeM")
    TypedFragmentV2Adapter.obj(true).toJson(writer, customScalarAdapters, value.sizeM)
  }
}
