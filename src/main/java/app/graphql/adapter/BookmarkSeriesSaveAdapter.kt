/*
 * Converts BookmarkSeriesSaveMutation data to and from JSON, holding one required
 * bookmark_series_save object whose fields SeriesWrapperAdapter2 reads and writes inside obj().
 * Reading scans the names of the response object and keeps the nested value. Writing emits the
 * name and hands the value to the same nested adapter.
 */
package app.graphql.adapter

import app.graphql3.BookmarkSeriesSaveMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object BookmarkSeriesSaveAdapter : Adapter<BookmarkSeriesSaveMutation.Data> {
  private val RESPONSE_FIELDS = listOf("bookmark_series_save")

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BookmarkSeriesSaveMutation.Data) {
    writer.name("bookmark_series_save")
    SeriesWrapperAdapter2.obj().toJson(writer, customScalarAdapters,
        value.bookmark_series_save)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): BookmarkSeriesSaveMutation.Data {
    var bookmarkSeriesSave: BookmarkSeriesSaveMutation.Bookmark_series_save? = null
    loop@ while (true) {
      // selectName gives 0 for bookmark_series_save, so the entry is found wherever it sits in the
      // object; any other result ends the loop.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> bookmarkSeriesSave = SeriesWrapperAdapter2.obj().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // missingField throws, so a response without bookmark_series_save fails here and Data is never
    // built with a null field.
    if (bookmarkSeriesSave == null) {
      missingField(reader, "bookmark_series_save")
    }
    return BookmarkSeriesSaveMutation.Data(bookmarkSeriesSave)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BookmarkSeriesSaveMutation.Data) {
    writeValue(writer, customScalarAdapters, value)
  }
}
