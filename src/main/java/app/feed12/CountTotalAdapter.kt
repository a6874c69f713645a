/*
 * Converts a Block2.ListingComments to and from a JSON object holding the single key count_total;
 * accept forwards to write, and resolve reads until selectName no longer matches that key.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the comment total of a listing as JSON.
 */
object CountTotalAdapter : Resolver<Block2.ListingComments> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.ListingComments) {
        write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block2.ListingComments {
        var countTotal: Int? = null

        while (true) {
            when (reader.selectName(COUNT_TOTAL_KEYS)) {
                0 -> countTotal = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // count_total is required: if the key never appeared, countTotal is still null and this
        // check fails naming the field, so an empty object is rejected rather than defaulting to
        // zero.
        require(countTotal != null) { CoroutineFailures.fail(reader, "count_total") }
        return Block2.ListingComments(
            countTotal = countTotal,
        )
    }

    private val COUNT_TOTAL_KEYS = listOf("count_total")

    /**
     * Like resolve, this touches only the name and value, so the enclosing object must already be
     * open.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.ListingComments) {
        writer.name("count_total")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.countTotal)
    }
}
