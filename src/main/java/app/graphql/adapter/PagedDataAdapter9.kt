/*
 * Converts a BookmarkArticlesQuery.SeriesRange between JSON and objects. The range holds an
 * optional before string and a required data list, each element read and written by
 * Adapters.obj(BookmarkAdapter3, true). Resolving collects both fields in one pass and then checks
 * that data was seen; writing emits both keys in the same order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarkArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PagedDataAdapter9 : Resolver<BookmarkArticlesQuery.SeriesRange> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkArticlesQuery.SeriesRange) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkArticlesQuery.SeriesRange {
        var before: String? = null
        var data: List<BookmarkArticlesQuery.SeriesTeaserData>? = null
        loop@ while (true) {
            // The result of selectName is a position in pagedKeys: 0 is before, 1 is data, so the
            // list order and these branches must change together. Any other result ends the loop.
            when (reader.selectName(pagedKeys)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters) // before
                1 -> data = Adapters.list(Adapters.obj(BookmarkAdapter3, true)).resolve(reader, customScalarAdapters) // data
                else -> break@loop
            }
        }

        // Only data is required. A before key that is absent stays null, and so does one that is
        // present but null.
        if (data == null) {
            CoroutineFailures.fail(reader, "data")
        }

        return BookmarkArticlesQuery.SeriesRange(
            before = before,
            data = data
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkArticlesQuery.SeriesRange) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before())

        // The write uses the same list-of-objects adapter as resolve, so each element is written
        // by BookmarkAdapter3, as on read.
        writer.name("data")
        Adapters.list(Adapters.obj(BookmarkAdapter3, true)).writeValue(writer, customScalarAdapters, @Suppress("UNCHECKED_CAST") (value.data() as List<BookmarkArticlesQuery.SeriesTeaserData>))
    }

    private val pagedKeys = listOf("before", "data")

}
