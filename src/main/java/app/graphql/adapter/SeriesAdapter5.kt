/*
 * Maps SeriesLannoVelQuery's top-level Data, which holds one "series" object that
 * ReactionsAdapter6 reads and writes through nullable(obj(...)).
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.SeriesLannoVelQuery.Data
import app.graphql3.SeriesLannoVelQuery.Series
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Data for SeriesLannoVelQuery. "series" is optional, so no failure check follows the loop.
 */
object SeriesAdapter5 : Resolver<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("series")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var series: Series? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Example: {} leaves series null and still returns Data(series = null). The wrapped
        // adapter runs only when the key matches.
        0 -> series = nullable(obj(ReactionsAdapter6))
            .resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      series = series
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    // The "series" key is named on every call, whatever the value.
    writer.name("series")
    nullable(obj(ReactionsAdapter6)).accept(writer, customScalarAdapters, `value`.series)
  }
}
