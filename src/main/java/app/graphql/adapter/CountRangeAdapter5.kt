/*
 * Converts VoucherUnitsFeedQuery.Voucher_units between its JSON object and the model: an integer
 * count and a range object handled by PagedFeedAdapter. resolve collects both fields from keys in
 * any order and requires both, while writeCountRange, reached through accept, emits count then
 * range.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.wrap
import app.graphql3.VoucherUnitsFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CountRangeAdapter5 : Resolver<VoucherUnitsFeedQuery.Voucher_units> {
    /**
     * Index 0 is count and 1 is range in the when below.
     */
    private val fieldNames = AbstractQueueBase.names("count", "range")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitsFeedQuery.Voucher_units) {
        writeCountRange(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherUnitsFeedQuery.Voucher_units {
        // Nullable slots mark fields not yet seen, so a count of 0 is a real value and passes the
        // elvis check below.
        var count: Int? = null
        var range: VoucherUnitsFeedQuery.Range? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> count = IntAdapter.resolve(reader, customScalarAdapters)
                1 -> range = wrap(PagedFeedAdapter).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field that is missing or null goes to reader.fail with its own key name, and count is
        // checked before range; only null triggers the fallback, so a JSON count of 0 is kept.
        return VoucherUnitsFeedQuery.Voucher_units(count = count ?: reader.fail("count"), range = range ?: reader.fail("range"))
    }

    fun writeCountRange(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitsFeedQuery.Voucher_units) {
        writer.name("count")
        IntAdapter.accept(writer, customScalarAdapters, value.count)
        writer.name("range")
        wrap(PagedFeedAdapter).accept(writer, customScalarAdapters, value.range)
    }
}
