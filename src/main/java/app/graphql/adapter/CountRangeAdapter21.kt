/*
 * Reads and writes the articles block of a series-articles query: an integer count together with a
 * nested range object whose JSON is handled by CursorEdgesAdapter. resolve and write use the same
 * two keys and the same wrapped adapter for range, and accept just delegates to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.SeriesArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountRangeAdapter21 : Resolver<SeriesArticlesQuery.Articles> {

    private val RESPONSE_NAMES = listOf("count", "range")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesArticlesQuery.Articles,
    ) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesArticlesQuery.Articles {
        var count: Int? = null
        var range: SeriesArticlesQuery.Range? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                // range is wrapped as Adapters.obj(CursorEdgesAdapter), and write uses the
                // identical wrapper, so both directions treat the nested object the same way.
                1 -> range = Adapters.obj(CursorEdgesAdapter).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are required: for example, a payload with count 12 but no range reaches fail
        // for "range" rather than producing a partial Articles.
        return SeriesArticlesQuery.Articles(
            count = count ?: fail(reader, "count"),
            range = range ?: fail(reader, "range")
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesArticlesQuery.Articles,
    ) {
        writer.name("count")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
        writer.name("range")
        Adapters.obj(CursorEdgesAdapter).accept(writer, customScalarAdapters, value.range)
    }
}
