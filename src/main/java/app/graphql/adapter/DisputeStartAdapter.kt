package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VoucherTypeQuery
import app.json.JsonReader
import app.json.JsonWriter

/** VoucherTypeQuery's voucher_type: the nullable icon, the required name and merchants (RangeAdapter32). */
object DisputeStartAdapter : Resolver<VoucherTypeQuery.Voucher_type> {
    private val RESPONSE_NAMES = listOf("icon", "name", "merchants")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherTypeQuery.Voucher_type {
        var icon: String? = null
        var name: String? = null
        var merchants: VoucherTypeQuery.Merchants? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> icon = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> merchants = Adapters.obj(RangeAdapter32).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return VoucherTypeQuery.Voucher_type(
            icon = icon,
            name = name ?: CoroutineFailures.fail(reader, "name"),
            merchants = merchants ?: CoroutineFailures.fail(reader, "merchants")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherTypeQuery.Voucher_type) {
        writer.name("icon")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.icon)
        writer.name("name")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.name)
        writer.name("merchants")
        Adapters.obj(RangeAdapter32).accept(writer, customScalarAdapters, value.merchants)
    }
}
