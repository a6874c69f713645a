/*
 * Converts the origin of an article in ArticleWatcherQuery between JSON and its model. resolve
 * takes __typename, rewinds, and passes the object to NorroVexAdapter7 for its fragment. accept
 * forwards to the public writeValue, which writes __typename and then the fragment fields into the
 * same object.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.NorroVexAdapter7
import app.graphql3.ArticleWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes ArticleWatcherQuery.Origin: __typename plus the fragment that NorroVexAdapter7 reads from the same object.
 */
object TypenameValueAdapter8 : Resolver<ArticleWatcherQuery.Origin> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleWatcherQuery.Origin) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleWatcherQuery.Origin {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind lets NorroVexAdapter7 read from the object's first field rather than from where
    // the __typename loop stopped.
    reader.rewind()
    val norroVexFragment = NorroVexAdapter7.a(reader, customScalarAdapters)
    // The check comes after the fragment read, so NorroVexAdapter7 runs even for an object without
    // __typename.
    if (_typename == null) reader.fail("__typename")
    return ArticleWatcherQuery.Origin(__typename = _typename, norroVexFragment = norroVexFragment)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleWatcherQuery.Origin) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    NorroVexAdapter7.b(writer, customScalarAdapters, value.norroVexFragment)
  }
}
