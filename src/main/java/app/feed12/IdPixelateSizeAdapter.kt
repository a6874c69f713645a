/*
 * Maps a photo object with id, pixelate and sizeS fields to and from JSON. resolve reads whichever
 * of the three names selectName matches, in any order, and then requires all three before building
 * the Photo. The two strings go through Adapters.StringAdapter, and sizeS goes through
 * Adapters.obj over ProfileTypenameAdapter2. writeValue writes the same three names in a fixed
 * order into an object the caller has already opened.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object IdPixelateSizeAdapter : Resolver<BusinessShortFragment.Photo> {
  private val RESPONSE_NAMES = AbstractQueueBase.many("id", "pixelate", "sizeS")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessShortFragment.Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeS: BusinessShortFragment.SizeS? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> sizeS = Adapters.obj(ProfileTypenameAdapter2, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // The checks run in declaration order, so if both id and sizeS are missing, "id" is the first
    // key passed to CoroutineFailures.fail.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    if (pixelate == null) {
      CoroutineFailures.fail(reader, "pixelate")
    }

    if (sizeS == null) {
      CoroutineFailures.fail(reader, "sizeS")
    }

    return BusinessShortFragment.Photo(
      id = id!!,
      pixelate = pixelate!!,
      sizeS = sizeS!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessShortFragment.Photo) {
    writeValue(writer, customScalarAdapters, value)
  }
  
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessShortFragment.Photo) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
    // sizeS is written last, in the same place it holds in RESPONSE_NAMES, although resolve
    // accepts it at any position.
    writer.name("sizeS")
    Adapters.obj(ProfileTypenameAdapter2, true).accept(writer, customScalarAdapters, value.sizeS)
  }
}
