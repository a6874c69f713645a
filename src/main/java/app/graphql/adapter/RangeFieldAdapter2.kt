/*
 * Reads and writes BookmarkSeriesQuery.Bookmark_serieses, a wrapper with one required range object
 * that DataBeforeAdapter2 handles through obj. Both directions use the key "range", and resolve
 * builds the wrapper only after the loop over keys ends.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.graphql3.BookmarkSeriesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeFieldAdapter2 : Resolver<BookmarkSeriesQuery.Bookmark_serieses> {
    private val RESPONSE_NAMES = listOf("range")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkSeriesQuery.Bookmark_serieses {
        var range: BookmarkSeriesQuery.Range? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the range key appears twice, it is read again and the later value kept,
                // because the var is simply reassigned.
                0 -> range = obj(DataBeforeAdapter2).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing range ends in fail with the JSON key.
        return BookmarkSeriesQuery.Bookmark_serieses(
            range = range ?: fail(reader, "range")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkSeriesQuery.Bookmark_serieses) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkSeriesQuery.Bookmark_serieses) {
        writer.name("range")
        obj(DataBeforeAdapter2).write(writer, customScalarAdapters, value.range)
    }
}
