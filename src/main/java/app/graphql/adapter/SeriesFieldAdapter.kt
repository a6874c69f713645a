/*
 * Reads and writes the series articles watcher data, whose single nullable series object is parsed
 * by TypenameNodeAdapter2 through a buffered object adapter.
 */
package app.graphql.adapter

import app.graphql3.SeriesArticlesWatcherQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SeriesFieldAdapter : Adapter<SeriesArticlesWatcherQuery.SeriesArticlesWatcherData> {
  private val RESPONSE_NAMES = listOf(
      "series",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesArticlesWatcherQuery.SeriesArticlesWatcherData {
    var series: SeriesArticlesWatcherQuery.SeriesArticlesWatcherSeries? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Any key other than series stops the loop, which leaves series null if it never appeared.
        0 -> series = TypenameNodeAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SeriesArticlesWatcherQuery.SeriesArticlesWatcherData(
      series = series
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesArticlesWatcherQuery.SeriesArticlesWatcherData,
  ) {
    writer.name("series")
    // The same obj(true).nullable() chain as in fromJson is used, so a null series is written as
    // JSON null and a present one as an object.
    TypenameNodeAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.series)
  }
}
