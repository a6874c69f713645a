/*
 * resolve and accept mirror each other. resolve pulls __typename in its key loop, then rewinds so
 * PhotoAdapter8 reads the same object. accept writes __typename and then PhotoAdapter8's fields.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds ArticlePreviewFragment.SizeM from __typename plus the photo fragment, both read from one object.
 */
public object TypenameWrapperAdapter16 : Resolver<ArticlePreviewFragment.SizeM> {
  /**
   * The list holds a single name, so selectName yields 0 for __typename and any other result ends
   * the loop.
   */
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.listOf("__typename")


  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticlePreviewFragment.SizeM {
    var _typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // The fragment is read from the same object again
    reader.rewind()
    val value = PhotoAdapter8.resolve(reader, customScalarAdapters)
    val __typename = _typename
    // Checked after PhotoAdapter8 returns, so a missing __typename is reported only once the
    // fragment has been read.
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return ArticlePreviewFragment.SizeM(__typename, value)
  }


  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticlePreviewFragment.SizeM,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The fragment is written without a key, right after __typename in the same object.
    PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
  }
}
