/*
 * Converts BookmarkLocationsQuery.BookmarkLocations to and from JSON as an object with one
 * required range entry, whose contents BookmarkLocationsRangeAdapter handles inside obj(). Reading
 * scans for range and throws through missingField if it never appears. Writing emits range into
 * the object the caller opened.
 */
package app.graphql.adapter

import app.graphql3.BookmarkLocationsQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/** Bookmark Locations */
object RangeAdapter35 : Adapter<BookmarkLocationsQuery.BookmarkLocations> {
  private val RESPONSE_FIELDS = listOf("range")

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BookmarkLocationsQuery.BookmarkLocations) {
    writer.name("range")
    BookmarkLocationsRangeAdapter.obj().toJson(writer, customScalarAdapters, value.range)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): BookmarkLocationsQuery.BookmarkLocations {
    var range: BookmarkLocationsQuery.Range? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> range = BookmarkLocationsRangeAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // range stays null only if no range entry was read; for example, {} leads to a missingField
    // failure naming range.
    if (range == null) {
      missingField(reader, "range")
    }
    return BookmarkLocationsQuery.BookmarkLocations(range)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BookmarkLocationsQuery.BookmarkLocations) {
    writeValue(writer, customScalarAdapters, value)
  }
}
