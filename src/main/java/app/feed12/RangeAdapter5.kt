/*
 * Converts FeedQueryData.Feed1 to and from a JSON object whose single required field "range" is
 * handled by DataAdapter7 in both directions, through a plain object wrapper.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter5 : Resolver<FeedQueryData.Feed1> {

    private val RANGE_NAMES =
        listOf("range")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedQueryData.Feed1,
    ) {
        writeRange(writer, customScalarAdapters, value)
    }

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedQueryData.Feed1 {
        var range: FeedQueryData.Range3? = null

        while (true) {
            // Index 0 stores the range, and a repeated "range" key replaces the earlier value; any
            // other result ends the loop.
            when (reader.selectName(RANGE_NAMES)) {
                0 -> range = Adapters
                    .obj(DataAdapter7)
                    .resolve(reader, customScalarAdapters)

                else -> break
            }
        }
        if (range == null) {
            CoroutineFailures.fail(reader, "range")
        }

        return FeedQueryData.Feed1(range)
    }

    fun writeRange(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedQueryData.Feed1,
    ) {
        // Only the name and value are written here; the enclosing object is opened and closed
        // outside this method.
        writer.name("range")
        Adapters
            .obj(DataAdapter7)
            .accept(writer, customScalarAdapters, value.range)
    }
}
