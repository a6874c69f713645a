/*
 * Converts one page of voucher units, made of a before cursor and a data list, between JSON and
 * VoucherUnitsFeedQuery.Range. Fields are matched by position in RESPONSE_NAMES, so index 0 is
 * before and 1 is data, and write emits them in that order. List elements go through
 * VoucherDataAdapter, which is passed to Adapters.obj with false rather than the true used for
 * list elements in PagedDataAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VoucherUnitsFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PagedFeedAdapter : Resolver<VoucherUnitsFeedQuery.Range> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherUnitsFeedQuery.Range {
        var before: String? = null
        var data: List<VoucherUnitsFeedQuery.Data1>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)

                1 -> data = Adapters.list(Adapters.obj(VoucherDataAdapter, false)).resolve(reader, customScalarAdapters)

                else -> break
            }
        }

        // A null before is kept as it is. A data list that never appeared is sent to
        // CoroutineFailures.missingField, but an empty list passes.
        return VoucherUnitsFeedQuery.Range(
                before = before,
                data = data ?: CoroutineFailures.missingField(reader, "data")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitsFeedQuery.Range) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitsFeedQuery.Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(VoucherDataAdapter, false)).write(writer, customScalarAdapters, value.data)
    }
}
