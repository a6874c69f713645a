/*
 * resolve builds each list element with IconNameSlugAdapter, wrapped by Adapters.obj and
 * Adapters.list. write rebuilds the same wrapped chain, so reading and writing agree on the
 * element format. accept only forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VoucherTypesQuery.Data1
import app.graphql3.VoucherTypesQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * Reads a Range that holds only a required "data" list of Data1.
 */
object DataListAdapter16 : Resolver<Range> {
    /**
     * Only index 0, meaning "data", is handled below; any other result from selectName ends the
     * read loop.
     */
    private val FIELD_NAMES = AbstractQueueBase.singleFieldNames("data")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {
        var data: List<Data1>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> data = Adapters.list(Adapters.obj(IconNameSlugAdapter, false)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response with no "data" key reaches CoroutineFailures.fail instead of producing a
        // Range; an empty list [] is not null and is accepted.
        if (data == null) {
            CoroutineFailures.fail(reader, "data")
        }

        return Range(
            data = data,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range) {
        writer.name("data")
        // value.data is written as it stands, with no size check here.
        Adapters.list(Adapters.obj(IconNameSlugAdapter, false)).write(writer, customScalarAdapters, value.data)
    }
}
