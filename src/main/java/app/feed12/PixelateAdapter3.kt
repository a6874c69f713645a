/*
 * Maps ArticlePreviewFragment.Photo to and from a JSON object with three required keys. "id" and
 * "pixelate" are strings handled by StringAdapter, and "sizeM" is a nested object handled by obj
 * around TypenameWrapperAdapter16. resolve fills the fields in any key order, checks each one,
 * then builds the Photo, and accept forwards to write.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.obj
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PixelateAdapter3 : Resolver<ArticlePreviewFragment.Photo> {
  /**
   * The when below matches positions in this list: "id" is 0, "pixelate" is 1 and "sizeM" is 2.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.listOf("id", "pixelate", "sizeM")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ArticlePreviewFragment.Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: ArticlePreviewFragment.SizeM? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> sizeM = obj(TypenameWrapperAdapter16,
            true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing keys are checked in the order id, pixelate, sizeM, and each is reported by its JSON
    // name. For {"id": "a", "sizeM": {...}}, only the pixelate check finds null.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (pixelate == null) {
      CoroutineFailures.fail(reader, "pixelate")
    }
    if (sizeM == null) {
      CoroutineFailures.fail(reader, "sizeM")
    }
    return ArticlePreviewFragment.Photo(id, pixelate, sizeM)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticlePreviewFragment.Photo) {
    write(writer, customScalarAdapters, value)
  }

  fun
      write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticlePreviewFragment.Photo) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeM")
    obj(TypenameWrapperAdapter16,
        true).accept(writer, customScalarAdapters, value.sizeM)
  }
}
