/*
 * Turns one JSON object into an ArticleAttachmentFragment.Data and back. resolve reads the keys
 * id, pixelate, sizeM and sizeFullscreen in whatever order they arrive, and write emits them in
 * that fixed order. Strings go through Adapters.StringAdapter. The two nested objects are passed
 * to TypenameImageAdapter and ContentWrapperAdapter, each wrapped by Adapters.obj, so reading and
 * writing use the same nested adapters.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageFragmentAdapter2 : Resolver<ArticleAttachmentFragment.Data> {
  /**
   * The position of each name is the number selectName returns, and the when branches below key on
   * it, so reordering or inserting names here means renumbering those branches.
   */
  private val fieldNames = listOf("id", "pixelate", "sizeM", "sizeFullscreen")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleAttachmentFragment.Data {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: ArticleAttachmentFragment.SizeM? = null
    var sizeFullscreen: ArticleAttachmentFragment.SizeFullscreen? = null

    // Any selectName result other than 0 to 3 ends the loop, and each local stays null until its
    // key has been read.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> sizeM = Adapters.obj(TypenameImageAdapter, true).resolve(reader, customScalarAdapters)
        3 -> sizeFullscreen = Adapters.obj(ContentWrapperAdapter, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Checks run only after the whole loop, so presence is judged on the full object, in the order
    // id, pixelate, sizeM, sizeFullscreen.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    if (pixelate == null) {
      CoroutineFailures.fail(reader, "pixelate")
    }

    if (sizeM == null) {
      CoroutineFailures.fail(reader, "sizeM")
    }

    if (sizeFullscreen == null) {
      CoroutineFailures.fail(reader, "sizeFullscreen")
    }

    return ArticleAttachmentFragment.Data(
      id = id,
      pixelate = pixelate,
      sizeM = sizeM,
      sizeFullscreen = sizeFullscreen,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAttachmentFragment.Data) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleAttachmentFragment.Data,
  ) {
    // Only names and values are emitted here; opening and closing the surrounding object is left
    // to whoever calls write.
    writer.name("id")
    Adapters.StringAdapter.write(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.id,
    )

    writer.name("pixelate")
    Adapters.StringAdapter.write(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.pixelate,
    )

    writer.name("sizeM")
    Adapters.obj(TypenameImageAdapter, true).write(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.sizeM,
    )

    writer.name("sizeFullscreen")
    Adapters.obj(ContentWrapperAdapter, true).write(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = value.sizeFullscreen,
    )
  }
}
