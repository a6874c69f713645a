/*
 * Reads and writes the cover of a SeriesNotification. resolve collects id, pixelate and sizeS by
 * name in any order, passing sizeS to TypedFragmentAdapter20 through nonNullWith, and builds the
 * Cover once no listed name remains. writeValue emits the three fields in that same order, and
 * accept forwards to it.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhotoPixelateAdapter : Resolver<SeriesNotification.Cover> {
  /**
   * Positions in this list match the when branches 0 to 2 in resolve.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "pixelate",
    "sizeS"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesNotification.Cover {
    var id: String? = null
    var pixelate: String? = null
    var sizeS: SeriesNotification.SizeS? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> sizeS = Adapters.nonNullWith(TypedFragmentAdapter20, true).resolve(reader, customScalarAdapters)
        else -> {
          // All three fields are required, and missing ones are checked in the order id, pixelate,
          // sizeS.
          if (id == null) {
            CoroutineFailures.fail(reader, "id")
          }
          if (pixelate == null) {
            CoroutineFailures.fail(reader, "pixelate")
          }
          if (sizeS == null) {
            CoroutineFailures.fail(reader, "sizeS")
          }
          return SeriesNotification.Cover(
            id = id,
            pixelate = pixelate,
            sizeS = sizeS
          )
        }
      }
    }
  }

  fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SeriesNotification.Cover
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeS")
    // Mirrors the reading side with the same nonNullWith call, so sizeS is written by
    // TypedFragmentAdapter20 just as it was read.
    Adapters.nonNullWith(TypedFragmentAdapter20, true).accept(writer, customScalarAdapters, value.sizeS)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SeriesNotification.Cover) {
    writeValue(writer, customScalarAdapters, value)
  }
}
