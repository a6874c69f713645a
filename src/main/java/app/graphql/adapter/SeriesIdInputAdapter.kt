/*
 * Writes the single seriesId variable of a SeriesEpisodesWatcherQuery as a JSON name/value pair,
 * and the caller supplies the enclosing object.
 */
package app.graphql.adapter

import app.graphql3.SeriesEpisodesWatcherQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import r4.JsonWriter

object SeriesIdInputAdapter {
  fun write(
    writer: JsonWriter,
    value: SeriesEpisodesWatcherQuery,
    customScalarAdapters: CustomScalarAdapters,
    isStrict: Boolean,
  ) {
    writer.name("seriesId")
    StringAdapter.toJson(writer, customScalarAdapters, value.seriesId)
  }
}
