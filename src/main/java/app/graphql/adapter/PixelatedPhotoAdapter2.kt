/*
 * Converts PhotoSaveMutation.PhotoSave to and from JSON. resolve gathers id, pixelate and
 * preferredSize in whatever order the keys arrive, with MediaFragmentAdapter reading the nested
 * size object, and then requires all three. accept writes them back in the fixed order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.obj
import app.graphql3.PhotoSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The saved photo of PhotoSave: id, pixelate and the preferred size, in that order.
 */
object PixelatedPhotoAdapter2 : Resolver<PhotoSaveMutation.PhotoSave> {
  /**
   * Positions here match the when branches in resolve, so adding a field needs both a name and a
   * branch.
   */
  private val RESPONSE_NAMES = listOf("id", "pixelate", "preferredSize")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhotoSaveMutation.PhotoSave {
    var id: String? = null
    var pixelate: String? = null
    var preferredSize: PhotoSaveMutation.PreferredSize? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> preferredSize = MediaFragmentAdapter.obj(true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required. They are checked in the order id, pixelate, preferredSize,
    // and each missing one goes to CoroutineFailures.fail under its own name.
    return PhotoSaveMutation.PhotoSave(
      id = id ?: CoroutineFailures.fail(reader, "id"),
      pixelate = pixelate ?: CoroutineFailures.fail(reader, "pixelate"),
      preferredSize = preferredSize ?: CoroutineFailures.fail(reader, "preferredSize")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhotoSaveMutation.PhotoSave) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
    writer.name("preferredSize")
    MediaFragmentAdapter.obj(true).accept(writer, customScalarAdapters, value.preferredSize)
  }
}
