/*
 * Reads and writes SeriesTeaserWatcherQuery.Series as __typename plus a fragment that
 * PageQueryAdapter parses from the same JSON object. resolve picks out __typename, rewinds, lets
 * PageQueryAdapter read the object again, and then requires __typename. writeValue writes
 * __typename and appends the fragment fields with writeQueryData.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.PageQueryAdapter
import app.graphql3.SeriesTeaserWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameOnlyAdapter : Resolver<SeriesTeaserWatcherQuery.Series> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesTeaserWatcherQuery.Series) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesTeaserWatcherQuery.Series {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The name loop may have moved past fields the fragment needs, so the reader goes back to the
    // start of the object first.
    reader.rewind()
    val seriesTeaserFragment = PageQueryAdapter.resolve(reader, customScalarAdapters)

    if (_typename == null) reader.fail("__typename")
    return SeriesTeaserWatcherQuery.Series(_typename, seriesTeaserFragment)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesTeaserWatcherQuery.Series) {
    writer.name("__typename")
    // Values come from the getter methods getTypename and getSeriesTeaserFragment here, rather
    // than from properties.
    StringAdapter.accept(writer, customScalarAdapters, value.getTypename())
    PageQueryAdapter.writeQueryData(writer, customScalarAdapters, value.getSeriesTeaserFragment())
  }
}
