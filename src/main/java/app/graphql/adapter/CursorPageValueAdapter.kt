/*
 * Maps VouchersQuery.VoucherRange to and from JSON: an optional before string and a required list
 * of voucher nodes, each read and written by TypenameSrAdapter. resolve fills both from one pass
 * over the object's keys, and write always emits both names, before first.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VouchersQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CursorPageValueAdapter : Resolver<VouchersQuery.VoucherRange> {

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VouchersQuery.VoucherRange {
        var before: String? = null
        var data: List<VouchersQuery.VoucherNode>? = null
        while (true) {
            // Indices follow PAGE_KEYS (0 is before, 1 is data); reordering that list without
            // changing the branches would swap the fields.
            when (reader.selectName(PAGE_KEYS)) {
                0 -> before = Adapters.optionalString.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.obj(TypenameSrAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only data is checked. For example, a page with no data key reaches missingField, while
        // one lacking before yields before = null.
        return VouchersQuery.VoucherRange(
            before = before,
            data = data ?: CoroutineFailures.missingField(reader, "data")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VouchersQuery.VoucherRange) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VouchersQuery.VoucherRange) {
        writer.name("before")
        Adapters.optionalString.write(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameSrAdapter, true)).write(writer, customScalarAdapters, value.data)
    }

    private val PAGE_KEYS = AbstractQueueBase.keys("before", "data")

}
