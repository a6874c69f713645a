/*
 * Converts SeriesArticlesQuery.Data1 to and from JSON. resolve first scans the object for
 * __typename, then rewinds to the start of that object and lets PostAdapter4.a read the fragment
 * from the same keys. accept delegates to writeValue, which writes __typename and then has
 * PostAdapter4.b add its fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.PostAdapter4
import app.graphql3.SeriesArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SeriesArticlesQuery.Data1: __typename plus the fragment that PostAdapter4 reads from the same object.
 */
object PostDataAdapter : Resolver<SeriesArticlesQuery.Data1> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesArticlesQuery.Data1) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesArticlesQuery.Data1 {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, PostAdapter4 would begin after the keys the loop has already consumed.
    reader.rewind()
    val articlePreviewFragment = PostAdapter4.a(reader, customScalarAdapters)
    // The typename check comes after the fragment read, so the fragment is read even when
    // __typename is missing, and only then is the failure reported.
    if (_typename == null) reader.fail("__typename")
    return SeriesArticlesQuery.Data1(__typename = _typename, articlePreviewFragment = articlePreviewFragment)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesArticlesQuery.Data1) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PostAdapter4.b(writer, customScalarAdapters, value.articlePreviewFragment)
  }
}
