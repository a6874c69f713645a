/*
 * Reads and writes ArticleSeriesNavigationFragment.SizeS, which pairs a __typename with a photo
 * fragment parsed from the same JSON object. resolve first scans for __typename, then rewinds and
 * always hands the whole object to PhotoAdapter8. The missing-typename check runs only after that
 * second read. write emits __typename, then lets PhotoAdapter8 add its fields to the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameAdapter7 : Resolver<ArticleSeriesNavigationFragment.SizeS>  {
  private val RESPONSE_KEYS = AbstractQueueBase.keysOf("__typename")
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSeriesNavigationFragment.SizeS {
    var typename: String? = null
    // With only one key, selectName returns 0 for each __typename it meets, and any other result
    // stops the scan.
    while(reader.selectName(RESPONSE_KEYS) == 0) {
      typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }
    // Rewinding lets PhotoAdapter8 see the keys that this scan has already consumed.
    reader.rewind()
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return ArticleSeriesNavigationFragment.SizeS(
        __typename = typename,
        photoFragment = photoFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleSeriesNavigationFragment.SizeS,
  ) = write(writer, customScalarAdapters, value as ArticleSeriesNavigationFragment.SizeS)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSeriesNavigationFragment.SizeS) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
