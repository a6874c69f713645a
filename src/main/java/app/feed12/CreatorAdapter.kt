/*
 * Builds ArticleStatsFragment.SizeM from a JSON object that carries __typename plus the fields of
 * a photo fragment parsed by PhotoAdapter8. The object is read twice: first for __typename, then
 * again from the start after rewind for the fragment. write emits __typename and then hands the
 * same writer to PhotoAdapter8.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CreatorAdapter : Resolver<ArticleStatsFragment.SizeM> {
  private val RESPONSE_NAMES = AbstractQueueBase.of(
    "__typename"
  )

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.SizeM {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    // The fragment is parsed before the __typename check, so PhotoAdapter8 still runs when
    // __typename turns out to be missing.
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
    if(typename == null) CoroutineFailures.fail(reader, "__typename")

    return ArticleStatsFragment.SizeM(
      __typename = typename,
      photoFragment = photoFragment,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleStatsFragment.SizeM) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleStatsFragment.SizeM) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
