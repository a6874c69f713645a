/*
 * Converts SeriesTeaserWatcherQuery.Data to and from JSON, reading and writing the series object
 * through TypenameOnlyAdapter with nullable and object wrappers.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesTeaserWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** SeriesTeaserWatcherQuery's data: the series, null when the id names none. */
object SeriesTeaserWatcherDataAdapter : Resolver<SeriesTeaserWatcherQuery.Data> {
  private val RESPONSE_NAMES = listOf("series")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesTeaserWatcherQuery.Data {
    var series: SeriesTeaserWatcherQuery.Series? = null
    // Index 0 is series, and any other selectName result ends the loop. A missing key and a JSON
    // null both leave series null without a failure.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      series = Adapters.nullable(Adapters.obj(TypenameOnlyAdapter, true)).resolve(reader, customScalarAdapters)
    }
    return SeriesTeaserWatcherQuery.Data(series)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesTeaserWatcherQuery.Data) {
    writer.name("series")
    // accept gets the value with getSeries() and writes it with the same wrapper chain that
    // resolve uses.
    Adapters.nullable(Adapters.obj(TypenameOnlyAdapter, true)).accept(writer, customScalarAdapters, value.getSeries())
  }
}
