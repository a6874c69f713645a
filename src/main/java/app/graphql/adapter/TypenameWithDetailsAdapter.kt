/*
 * Converts a voucher of VoucherInvoicePreviewQuery between JSON and
 * VoucherInvoicePreviewQuery.Voucher. Reading takes two passes over the same object. The first
 * pass scans for __typename. The second rewinds and hands the whole object to
 * VoucherPropertiesAdapter, whose result becomes voucherPropertiesFragment. Writing emits
 * __typename, then calls VoucherPropertiesAdapter.toJson on the same writer, with no field name
 * written here to wrap the fragment.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.VoucherPropertiesAdapter
import app.graphql3.VoucherInvoicePreviewQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithDetailsAdapter : Resolver<VoucherInvoicePreviewQuery.Voucher> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherInvoicePreviewQuery.Voucher {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)

                else -> break
            }
        }


        // the fragment reads the same object again from its start
        reader.rewind()
        // The fragment is parsed whatever typename was read, because no type condition is tested
        // here.
        val voucherProperties = VoucherPropertiesAdapter.resolve(reader, customScalarAdapters)

        // __typename is checked only after the fragment has been read, so a missing __typename is
        // reported after that second pass.
        return VoucherInvoicePreviewQuery.Voucher(
                __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
                voucherPropertiesFragment = voucherProperties
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherInvoicePreviewQuery.Voucher) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherInvoicePreviewQuery.Voucher) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        VoucherPropertiesAdapter.toJson(writer, customScalarAdapters, value.voucherPropertiesFragment)
    }
}
