/*
 * Converts ArticleSearchPostViewFragment.Photo to and from JSON with three required fields. id and
 * pixelate are strings, and sizeM is an object handled by ArticleSearchSizeMAdapter through
 * Adapters.obj with its second argument set to true. accept delegates to write, and resolve loops
 * over names until the object ends.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ThumbnailNoSizeSAdapter : Resolver<ArticleSearchPostViewFragment.Photo> {
  /**
   * The order sets the indices 0, 1 and 2 that resolve dispatches on, and any other result from
   * selectName ends the loop.
   */
  private val FIELD_NAMES = AbstractQueueBase.fieldNames("id", "pixelate", "sizeM")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleSearchPostViewFragment.Photo
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ArticleSearchPostViewFragment.Photo {
    // Each local starts as null so that the final checks can tell whether its key appeared.
    var id: String? = null
    var pixelate: String? = null
    var sizeM: ArticleSearchPostViewFragment.SizeM? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> sizeM = Adapters.obj(ArticleSearchSizeMAdapter, true).resolve(reader, customScalarAdapters)
        else -> {
          if (id == null) fail(reader, "id")
          if (pixelate == null) fail(reader, "pixelate")
          if (sizeM == null) fail(reader, "sizeM")
          return ArticleSearchPostViewFragment.Photo(
            id = id,
            pixelate = pixelate,
            sizeM = sizeM
          )
        }
      }
    }
  }

  /**
   * Writes the three fields in FIELD_NAMES order. sizeM uses the same Adapters.obj arguments as
   * resolve, so the output reads back into the same shape.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleSearchPostViewFragment.Photo
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeM")
    Adapters.obj(ArticleSearchSizeMAdapter, true)
      .accept(writer, customScalarAdapters, value.sizeM)
  }
}
