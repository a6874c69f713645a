/*
 * Converts SeriesStatsQuery.Data to and from a JSON object with one optional key, series, whose
 * contents TypenameNestedAdapter handles.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesStatsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesAdapter : Resolver<SeriesStatsQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("series")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesStatsQuery.Data,
  ): Unit {
    writeSeries(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesStatsQuery.Data {
    // No check follows the loop, so a missing series key leaves this null in the returned Data.
    var series: SeriesStatsQuery.Series? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nested adapter is built the same way here and in writeSeries, Adapters.obj with true
        // inside Adapters.nullable, so reading and writing agree.
        0 -> series =
            Adapters.nullable(Adapters.obj(TypenameNestedAdapter,
            true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return SeriesStatsQuery.Data(
      series = series
    )
  }

  fun writeSeries(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeriesStatsQuery.Data,
  ): Unit {
    writer.name("series")
    Adapters.nullable(Adapters.obj(TypenameNestedAdapter, true)).accept(writer, customScalarAdapters,
        value.series)
  }
}
