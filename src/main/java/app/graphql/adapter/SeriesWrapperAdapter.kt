/*
 * Reads and writes the Data of SeriesEpisodesWatcherQuery, whose only field, series, is optional.
 * PageArticlesAdapter handles the Series object itself. resolve never calls fail, so an object
 * without a series key still yields Data with series null.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesEpisodesWatcherQuery.Data
import app.graphql3.SeriesEpisodesWatcherQuery.Series
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesWrapperAdapter : Resolver<Data> {
  private val RESPONSE_NAMES = listOf("series")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var series: Series? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> series = Adapters.nullable(Adapters.nonNull(PageArticlesAdapter, false)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      series = series,
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    writer.name("series")
    // The series key is always written, and a null value.series is passed to the nullable wrapper
    // rather than skipped.
    Adapters.nullable(Adapters.nonNull(PageArticlesAdapter, false)).accept(writer, customScalarAdapters, value.series)
  }
}
