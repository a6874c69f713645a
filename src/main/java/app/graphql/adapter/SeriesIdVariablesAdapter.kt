/*
 * Writes the single seriesId variable of the series stats query as a JSON string; the variable is
 * required, so it is always written.
 */
package app.graphql.adapter

import app.graphql3.SeriesStatsQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

public object SeriesIdVariablesAdapter {
  public fun write(
    writer: JsonWriter,
    value: SeriesStatsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    writer.name("seriesId")
    StringAdapter.toJson(writer, customScalarAdapters, value.seriesId)
  }
}
