/*
 * Maps BookmarkArticlesQuery's BookmarkSeriesesField to and from JSON. Its single range field is
 * required and is a SeriesRange read and written by PagedDataAdapter9.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarkArticlesQuery.BookmarkSeriesesField
import app.graphql3.BookmarkArticlesQuery.SeriesRange
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter36: Resolver<BookmarkSeriesesField> {
    private val responseNames: List<String> = AbstractQueueBase.e("range")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkSeriesesField {
        var range: SeriesRange? = null

        // For a body without range, the loop ends with range still null. The elvis then passes the
        // reader to CoroutineFailures.missingField instead of building the field.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> range = Adapters.obj(PagedDataAdapter9).resolve(reader, customScalarAdapters)
                else -> return BookmarkSeriesesField(
                        range = range ?: CoroutineFailures.missingField(reader, "range")
                )
            }
        }
    }

    /**
     * Writes range as a nested object under its key through PagedDataAdapter9.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkSeriesesField) {
        writer.name("range")
        Adapters.obj(PagedDataAdapter9).accept(writer, customScalarAdapters, value.range())
    }
}
