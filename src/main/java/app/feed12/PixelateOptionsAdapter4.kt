/*
 * Reads and writes an AudioFragment.Thumbnail made of two strings, id and pixelate, plus nested
 * sizeM and sizeS objects handled by TypenameWrapperAdapter15 and TypenameWrappedAdapter. resolve
 * gathers the four fields in any order, and accept emits them in a fixed order through
 * writeFields.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.feed12.AudioFragment.SizeM
import app.feed12.AudioFragment.SizeS
import app.feed12.AudioFragment.Thumbnail
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.coroutine.context.nonNull
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PixelateOptionsAdapter4 : Resolver<Thumbnail> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "pixelate", "sizeM", "sizeS")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Thumbnail,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Thumbnail {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: SizeM? = null
    var sizeS: SizeS? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = StringAdapter.resolve(reader, customScalarAdapters)
        // Read and write pass the same adapter and the same true flag to nonNull for sizeM, and
        // again for sizeS, so each pair should change together to keep written output readable.
        2 -> sizeM = nonNull(TypenameWrapperAdapter15, true).resolve(reader, customScalarAdapters)
        3 -> sizeS = nonNull(TypenameWrappedAdapter, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The elvis checks run left to right, so when several fields are missing the error names id
    // first, then pixelate, sizeM and sizeS.
    return Thumbnail(
      id ?: fail(reader, "id"),
      pixelate ?: fail(reader, "pixelate"),
      sizeM ?: fail(reader, "sizeM"),
      sizeS ?: fail(reader, "sizeS")
    )
  }

  /**
   * Writes only the four name/value pairs, with no enclosing object.
   */
  fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Thumbnail,
  ) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeM")
    nonNull(TypenameWrapperAdapter15, true).accept(writer, customScalarAdapters, value.sizeM)
    writer.name("sizeS")
    nonNull(TypenameWrappedAdapter, true).accept(writer, customScalarAdapters, value.sizeS)
  }
}
