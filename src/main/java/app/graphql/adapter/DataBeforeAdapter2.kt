/*
 * Converts a JSON object with "data" and "before" keys to a BookmarkSeriesQuery.Range and back.
 * Reading collects both keys in whatever order they appear and then requires data. Writing always
 * emits "data" before "before".
 */
package app.graphql.adapter

import app.coroutine.context.fail

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BookmarkSeriesQuery
import r4.JsonReader
import r4.JsonWriter

object DataBeforeAdapter2 : Resolver<BookmarkSeriesQuery.Range> {
    private val RESPONSE_NAMES = listOf("data", "before")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkSeriesQuery.Range {
        var data: List<BookmarkSeriesQuery.Data1>? = null
        var before: String? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each list element is decoded as an object by BookmarkAdapter2, and the list
                // itself may not be null.
                0 -> data = Adapters.list(Adapters.obj(BookmarkAdapter2, true)).resolve(reader, customScalarAdapters)
                1 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A Range without a data key is routed to the top-level fail function, while a missing
        // before simply stays null.
        return BookmarkSeriesQuery.Range(
            data = data ?: fail(reader, "data"),
            before = before,
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkSeriesQuery.Range) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkSeriesQuery.Range) {
        writer.name("data")
        // The same list and object adapter chain as in resolve is used here, so what is written
        // matches what resolve reads.
        Adapters.list(Adapters.obj(BookmarkAdapter2, true)).accept(writer, customScalarAdapters, value.data)

        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)

    }
}
