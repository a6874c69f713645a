/*
 * Converts the series of SeriesArticlesWatcherQuery between JSON and its model. resolve collects
 * __typename, rewinds, and hands the whole object to TypenameWrapperAdapter21 for the articles
 * fragment. accept forwards to the public writeValue, which writes __typename and then the
 * fragment into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.TypenameWrapperAdapter21
import app.graphql3.SeriesArticlesWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes SeriesArticlesWatcherQuery.SeriesArticlesWatcherSeries: __typename plus the fragment that TypenameWrapperAdapter21 reads from the same object.
 */
object TypenameNodeAdapter2 : Resolver<SeriesArticlesWatcherQuery.SeriesArticlesWatcherSeries> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesArticlesWatcherQuery.SeriesArticlesWatcherSeries) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesArticlesWatcherQuery.SeriesArticlesWatcherSeries {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind puts the reader back at the object's start, so TypenameWrapperAdapter21 reads
    // from the first field rather than from where the __typename loop ended.
    reader.rewind()
    val seriesArticlesFragment = TypenameWrapperAdapter21.a(reader, customScalarAdapters)
    // This check follows the fragment read, so the fragment is parsed even for an object lacking
    // __typename.
    if (_typename == null) reader.fail("__typename")
    return SeriesArticlesWatcherQuery.SeriesArticlesWatcherSeries(__typename = _typename, seriesArticlesFragment = seriesArticlesFragment)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesArticlesWatcherQuery.SeriesArticlesWatcherSeries) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    TypenameWrapperAdapter21.b(writer, customScalarAdapters, value.seriesArticlesFragment)
  }
}
