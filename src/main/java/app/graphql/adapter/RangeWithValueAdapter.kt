/*
 * Internal adapter for ShareSeriesQuery.Articles, whose sole range field is read and written by
 * TimelinePageAdapter under obj(). Reading scans names until selectName returns something other
 * than 0.
 */
package app.graphql.adapter

import app.graphql3.ShareSeriesQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

internal object RangeWithValueAdapter : Adapter<ShareSeriesQuery.Articles> {
  private val RESPONSE_NAMES = listOf("range")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShareSeriesQuery.Articles {
    var range: ShareSeriesQuery.Range? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = TimelinePageAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A null range after the loop means the field was never named, so missingField takes its place
    // instead of null.
    return ShareSeriesQuery.Articles(
      range = range ?: missingField(reader, "range"),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ShareSeriesQuery.Articles,
  ) {
    writer.name("range")
    TimelinePageAdapter.obj().toJson(writer, customScalarAdapters, value.range)
  }
}
