/*
 * Maps a photo JSON object to ArticleStatsFragment.Photo and back. The object has id, pixelate and
 * a nested sizeM object. The two strings go through StringAdapter, and sizeM is handled by
 * CreatorAdapter wrapped by obj(true) in both directions, so reading and writing use the same
 * nested adapter.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleStatsPhotoAdapter : Resolver<ArticleStatsFragment.Photo> {
  private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeM")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Photo {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: ArticleStatsFragment.SizeM? = null
    while (true) {
      // Keys may arrive in any order. Each branch index matches its position in RESPONSE_NAMES, so
      // reordering that list means renumbering these branches.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> sizeM = CreatorAdapter.obj(true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required. A key that never appeared is passed to CoroutineFailures.fail
    // by its JSON name, and the checks run in the order id, pixelate, sizeM.
    return ArticleStatsFragment.Photo(
      id = id ?: CoroutineFailures.fail(reader, "id"),
      pixelate = pixelate ?: CoroutineFailures.fail(reader, "pixelate"),
      sizeM = sizeM ?: CoroutineFailures.fail(reader, "sizeM")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Photo) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeM")
    CreatorAdapter.obj(true).accept(writer, customScalarAdapters, value.sizeM)
  }
}
