/*
 * Converts between a JSON photo object and ReviewLocationFragment.Photo. resolve reads the id,
 * pixelate and sizeM keys, and writeValue, reached through accept, writes them back in that order.
 * The nested sizeM object goes through TypedNodeAdapter both ways, and all three fields are
 * required.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object PhotoDetailsAdapter : Resolver<ReviewLocationFragment.Photo> {
  /**
   * Each name's position is the index selectName returns for it, and the when branches in resolve
   * depend on that index.
   */
  private val fieldNames = AbstractQueueBase.listOf(*arrayOf(
    "id",
    "pixelate",
    "sizeM"
  ))

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReviewLocationFragment.Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: ReviewLocationFragment.SizeM? = null
    // Keys are taken in whatever order the JSON has them. A key seen twice keeps its last value,
    // and the loop stops at the first result outside 0 to 2.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> sizeM = Adapters.obj(TypedNodeAdapter,
            true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A key that never appeared leaves its variable null and is reported under its JSON name,
    // checked in list order.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (pixelate == null) {
      CoroutineFailures.fail(reader, "pixelate")
    }
    if (sizeM == null) {
      CoroutineFailures.fail(reader, "sizeM")
    }
    return ReviewLocationFragment.Photo(
      id = id,
      pixelate = pixelate,
      sizeM = sizeM
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewLocationFragment.Photo) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReviewLocationFragment.Photo) {
    writer.name("id")
    Adapters.StringAdapter.writeValue(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    Adapters.StringAdapter.writeValue(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeM")
    Adapters.obj(TypedNodeAdapter,
        true).writeValue(writer, customScalarAdapters, value.sizeM)
  }
}
