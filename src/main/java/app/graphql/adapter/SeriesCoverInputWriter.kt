/*
 * Writes the SeriesOriginQuery variables as JSON: the "seriesId" string through
 * Adapters.StringAdapter, then "sizeSeriesCoverM" through KeyScalarAdapter, both of them every
 * time.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.adapter2.KeyScalarAdapter
import app.graphql3.SeriesOriginQuery
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesCoverInputWriter {
  fun write(
    writer: JsonWriter,
    value: SeriesOriginQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    writer.name("seriesId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.seriesId)
    writer.name("sizeSeriesCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
  }
}
