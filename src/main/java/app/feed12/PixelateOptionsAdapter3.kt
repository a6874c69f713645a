/*
 * Converts TopicFragment.Photo to and from JSON: two strings, id and pixelate, and two nested
 * objects, sizeM and sizeFullscreen, each handled by its own adapter wrapped with Adapters.obj.
 * resolve matches fields by name, so it gathers all four into nullable locals in whatever order
 * the reader yields them, then requires each one. accept writes them in the fixed order of
 * FIELD_NAMES.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

public object PixelateOptionsAdapter3 : Resolver<TopicFragment.Photo> {
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopicFragment.Photo {
    var id_param: String? = null
    var pixelate_param: String? = null
    var sizeM_param: TopicFragment.SizeM? = null
    var sizeFullscreen_param: TopicFragment.SizeFullscreen? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id_param = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate_param = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // The indexes follow FIELD_NAMES, so index 2 is sizeM and 3 is sizeFullscreen; reordering
        // that list without changing these branches would mismatch the fields.
        2 -> sizeM_param = Adapters.obj(NestedFragmentAdapter, true).resolve(reader, customScalarAdapters)
        3 ->
            sizeFullscreen_param =
                Adapters.obj(TypenameFragmentAdapter23, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each of the four fields must have been read; a missing one is passed by name to
    // CoroutineFailures.fail.
    val id = id_param ?: CoroutineFailures.fail(reader, "id")
    val pixelate = pixelate_param ?: CoroutineFailures.fail(reader, "pixelate")
    val sizeM = sizeM_param ?: CoroutineFailures.fail(reader, "sizeM")
    val sizeFullscreen = sizeFullscreen_param ?: CoroutineFailures.fail(reader, "sizeFullscreen")
    return TopicFragment.Photo(
      id = id,
      pixelate = pixelate,
      sizeM = sizeM,
      sizeFullscreen = sizeFullscreen
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicFragment.Photo,
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeM")
    Adapters.obj(NestedFragmentAdapter, true).accept(writer, customScalarAdapters, value.sizeM)
    writer.name("sizeFullscreen")
    Adapters.obj(TypenameFragmentAdapter23, true).accept(writer, customScalarAdapters, value.sizeFullscreen)
  }

  private val FIELD_NAMES: List<String> = listOf("id", "pixelate", "sizeM", "sizeFullscreen")
}
