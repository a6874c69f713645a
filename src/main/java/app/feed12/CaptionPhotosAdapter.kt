/*
 * Reads and writes the JSON object that holds an optional caption and a required photos value.
 * resolve fills one local per name as selectName matches it, so the two keys may arrive in either
 * order, and it passes the photos value to CountRangeAdapter4 through Adapters.wrap. writeValue
 * emits both names in a fixed order and never opens or closes an object, so the caller must
 * already be inside one.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CaptionPhotosAdapter : Resolver<Block2.PhotosBlock2> {
  private val RESPONSE_NAMES = AbstractQueueBase.many("caption", "photos")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block2.PhotosBlock2 {
    var caption: String? = null
    var photos: Block2.Photos? = null
    // The loop ends on the first index that is neither 0 nor 1, and a key seen twice keeps its
    // last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> caption = Adapters.nullableString.resolve(reader, customScalarAdapters)
        1 -> photos = Adapters.wrap(CountRangeAdapter4, false).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only photos is checked here; a caption that is absent or JSON null stays null in the result.
    if (photos == null) {
      CoroutineFailures.fail(reader, "photos")
    }

    return Block2.PhotosBlock2(
      caption = caption,
      photos = photos!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.PhotosBlock2) {
    writeValue(writer, customScalarAdapters, value)
  }
  
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.PhotosBlock2) {
    writer.name("caption")
    Adapters.nullableString.accept(writer, customScalarAdapters, value.caption)
    writer.name("photos")
    Adapters.wrap(CountRangeAdapter4, false).accept(writer, customScalarAdapters, value.photos)
  }
}
