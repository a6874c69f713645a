/*
 * Maps the voucher units feed query's top-level data to VoucherUnitsFeedQuery.Data and back.
 * resolve reads the single required "voucher_units" field through the CountRangeAdapter5-based
 * resolver; write emits it under the same key, and accept forwards to write.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VoucherUnitsFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoucherUnitsAdapter: Resolver<VoucherUnitsFeedQuery.Data> {
    private val FIELD_NAMES = listOf("voucher_units")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitsFeedQuery.Data) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherUnitsFeedQuery.Data {
        // Stays null until the "voucher_units" key is read; null at the end means the key was
        // absent.
        var _voucherUnits: VoucherUnitsFeedQuery.Voucher_units? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _voucherUnits = Adapters.typedWith(CountRangeAdapter5, false).resolve(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // An absent "voucher_units" key goes to CoroutineFailures.fail with that key name instead
        // of yielding a Data without units.
        return VoucherUnitsFeedQuery.Data(
            _voucherUnits ?: CoroutineFailures.fail(reader, "voucher_units")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitsFeedQuery.Data) {
        writer.name("voucher_units")
        // Mirrors resolve's typedWith(CountRangeAdapter5, false) call, so a change to one side
        // must be made to the other as well.
        Adapters.typedWith(CountRangeAdapter5, false).accept(writer, customScalarAdapters, value.voucher_units)
    }
}
