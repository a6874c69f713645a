/*
 * Maps SeriesHeaderWatcherQuery.Articles to and from a JSON object holding one required integer,
 * count. resolve collects count by name and builds Articles, while write and accept emit the same
 * single pair.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesHeaderWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountAdapter11 : Resolver<SeriesHeaderWatcherQuery.Articles> {
    private val fieldNames = listOf("count")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesHeaderWatcherQuery.Articles) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesHeaderWatcherQuery.Articles {
        var count: Int? = null

        // selectName returns 0 for "count" and some other value once no listed name remains, which
        // exits the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing count fails through CoroutineFailures.fail. Zero is a valid value and passes,
        // because only null triggers the fallback.
        return SeriesHeaderWatcherQuery.Articles(
            count = count ?: CoroutineFailures.fail(reader, "count")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesHeaderWatcherQuery.Articles) {
        writer.name("count")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    }
}
