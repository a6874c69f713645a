/*
 * Reads and writes the photos object of Block2 as a count integer plus a range object, with the
 * range handed to DataResponseAdapter2 wrapped by obj(). Writing emits count and then range, while
 * reading accepts the two fields in any order.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

// MARK: - CountRangeAdapter4

object CountRangeAdapter4 : Adapter<Block2.Photos> {
    private val RESPONSE_NAMES = listOf("count", "range")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.Photos) {
        writer.p0("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
        writer.p0("range")
        DataResponseAdapter2.obj().toJson(writer, customScalarAdapters, value.range)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block2.Photos {
        var count: Int? = null
        var range: Block2.Photos.Range? = null
        loop@ while(true) {
            // The returned index picks the field in RESPONSE_NAMES order, 0 for count and 1 for
            // range. Any other value ends the loop.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> range = DataResponseAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A field that is still null here, because it never appeared, goes to missingField with
        // its name instead of getting a default.
        return Block2.Photos(
                count = count ?: missingField(reader, "count"),
                range = range ?: missingField(reader, "range"),
        )
    }
}
