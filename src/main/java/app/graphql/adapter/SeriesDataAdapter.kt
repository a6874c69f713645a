/*
 * Converts the series query data, which holds two optional objects, series and seriesReaction, to
 * and from JSON through TypenameValueAdapter and TypenameIdAdapter.
 */
package app.graphql.adapter

import app.graphql3.SeriesQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SeriesDataAdapter : Adapter<SeriesQuery.Data> {
  private val RESPONSE_NAMES = listOf(
      "series",
      "seriesReaction",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesQuery.Data {
    var series: SeriesQuery.Series? = null
    var seriesReaction: SeriesQuery.SeriesReaction? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) requests the buffered form of the object adapter, so the nested object can be
        // read again from its start, as the fragment adapters in this package do after rewind;
        // nullable turns a JSON null into a null series.
        0 -> series = TypenameValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> seriesReaction = TypenameIdAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Either field may be absent or null, and Data is then built with nulls instead of failing.
    return SeriesQuery.Data(
      series = series,
      seriesReaction = seriesReaction
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesQuery.Data,
  ) {
    writer.name("series")
    TypenameValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.series)
    writer.name("seriesReaction")
    TypenameIdAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.seriesReaction)
  }
}
