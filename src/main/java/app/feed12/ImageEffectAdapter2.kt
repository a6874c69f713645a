/*
 * Converts a photo JSON object with id, pixelate and sizeS into a TopicShortFragment.Photo and
 * back. resolve collects the fields by their index in keys, sends sizeS to SizeMAdapter2 through
 * Adapters.obj, and requires all three. accept writes them in the same order.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.TopicShortFragment.Photo
import app.feed12.TopicShortFragment.SizeS
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageEffectAdapter2 : Resolver<Photo> {
  private val keys: List<String> = listOf("id", "pixelate", "sizeS")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeS: SizeS? = null
    while (true) {
      when (reader.selectName(keys)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // This uses the same obj(SizeMAdapter2, true) wrapper as accept, so sizeS is read and
        // written through one adapter setup.
        2 -> sizeS = Adapters.obj(SizeMAdapter2, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id, pixelate or sizeS goes to CoroutineFailures.fail with that field's JSON name.
    // No field gets a default value.
    return Photo(
      id = id ?: CoroutineFailures.fail(reader, "id"),
      pixelate = pixelate ?: CoroutineFailures.fail(reader, "pixelate"),
      sizeS = sizeS ?: CoroutineFailures.fail(reader, "sizeS"),
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Photo,
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeS")
    Adapters.obj(SizeMAdapter2, true).accept(writer, customScalarAdapters, value.sizeS)
  }
}
