/*
 * Reads and writes a JSON photo object as BusinessAdminFragment.Photo. resolve collects id,
 * pixelate and sizeM, checks that each arrived and builds the value, while writeValue, which
 * accept forwards to, emits the three keys in list order. sizeM is an object handled by
 * TypedFragmentAdapter on both paths.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object PhotoSummaryAdapter : Resolver<BusinessAdminFragment.Photo> {
  /**
   * Order matters: resolve maps index 0 to id, 1 to pixelate and 2 to sizeM.
   */
  private val fieldNames = AbstractQueueBase.listOf(*arrayOf(
    "id",
    "pixelate",
    "sizeM"
  ))

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BusinessAdminFragment.Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: BusinessAdminFragment.SizeM? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // Only this key descends into a nested object; the other two are plain strings.
        2 -> sizeM = Adapters.obj(TypedFragmentAdapter,
            true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing keys are reported only after the whole object has been read, each under the name it
    // has in the JSON.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (pixelate == null) {
      CoroutineFailures.fail(reader, "pixelate")
    }
    if (sizeM == null) {
      CoroutineFailures.fail(reader, "sizeM")
    }
    return BusinessAdminFragment.Photo(
      id = id,
      pixelate = pixelate,
      sizeM = sizeM
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessAdminFragment.Photo) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessAdminFragment.Photo) {
    writer.name("id")
    Adapters.StringAdapter.writeValue(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    Adapters.StringAdapter.writeValue(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeM")
    Adapters.obj(TypedFragmentAdapter,
        true).writeValue(writer, customScalarAdapters, value.sizeM)
  }
}
