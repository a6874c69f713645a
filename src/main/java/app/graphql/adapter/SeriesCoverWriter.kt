package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.graphql3.NorteViaWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the two variables of NorteViaWatcherQuery. Both are always written: seriesId as a
 * plain string, and sizeSeriesCoverM through KeyScalarAdapter.
 */
object SeriesCoverWriter {
  fun write(
    __writer: JsonWriter,
    _value: NorteViaWatcherQuery,
    __customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    __writer.name("seriesId")
    StringAdapter.writeValue(__writer, __customScalarAdapters, _value.seriesId)
    __writer.name("sizeSeriesCoverM")
    KeyScalarAdapter.writeValue(__writer, __customScalarAdapters, _value.sizeSeriesCoverM)
  }
}
