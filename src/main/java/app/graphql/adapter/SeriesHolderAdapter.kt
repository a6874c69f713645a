/*
 * Converts the top-level data of NorteViaWatcherQuery between JSON and NorteViaWatcherQuery.Data.
 * Its single optional series object is parsed by ItemTypenameAdapter, and resolve and accept share
 * the same wrapper chain.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.NorteViaWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesHolderAdapter : Resolver<NorteViaWatcherQuery.Data> {
  private val FIELD_NAMES: List<String> = listOf("series")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NorteViaWatcherQuery.Data {
    var series: NorteViaWatcherQuery.Series? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> series = Adapters.nullable(Adapters.nonNullable(ItemTypenameAdapter, true)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // series has no missingField check, so a response without that key still yields Data with
    // series null.
    return NorteViaWatcherQuery.Data(
      series = series
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NorteViaWatcherQuery.Data,
  ) {
    // The series key is written even when value.series is null.
    writer.name("series")
    Adapters.nullable(Adapters.nonNullable(ItemTypenameAdapter, true)).accept(writer, customScalarAdapters,
        value.series)

  }
}
