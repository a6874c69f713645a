/*
 * Converts BookmarksQuery.Bookmarks to and from JSON; the object has a required count and a
 * required range. fromJson collects both keys in whatever order they arrive, then checks each one
 * for absence. toJson writes count first and then range, and the range goes through DataAdapter9
 * in an object wrapper.
 */
package app.graphql.adapter

import app.graphql3.BookmarksQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object CountRangeAdapter20 : Adapter<BookmarksQuery.Bookmarks> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarksQuery.Bookmarks {
        var count: Int? = null
        var range: BookmarksQuery.Range? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> range = DataAdapter9.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fields are checked in this order, so when both are absent the error names count.
        return BookmarksQuery.Bookmarks(
                count = count ?: missingField(reader, "count"),
                range = range ?: missingField(reader, "range")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarksQuery.Bookmarks) {
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
        writer.name("range")
        DataAdapter9.obj().toJson(writer, customScalarAdapters, value.range)
    }

    /**
     * Index 0 maps to count and index 1 maps to range in the when above.
     */
    private val RESPONSE_NAMES = listOf("count", "range")
}
