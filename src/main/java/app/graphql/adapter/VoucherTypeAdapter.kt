/*
 * Converts VoucherTypeQuery.Data between a reader and a writer. The read loops until reader.a1
 * gives a result other than 0, then builds the result with a fallback for a missing value.
 */
package app.graphql.adapter

import app.graphql3.VoucherTypeQuery

/**
 * Holds the single required "voucher_type" field, read and written with MerchantsAdapter.
 */
object VoucherTypeAdapter : n4.a_2<VoucherTypeQuery.Data> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): VoucherTypeQuery.Data {
        var voucherTypeInfo: VoucherTypeQuery.Voucher_type? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> voucherTypeInfo = n4.b_2.d(MerchantsAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return VoucherTypeQuery.Data(
            voucher_type = voucherTypeInfo ?: n4.f_2.a(reader, "voucher_type")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VoucherTypeQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VoucherTypeQuery.Data) {
        // The name written here, the fallback name and the single RESPONSE_NAMES entry are all
        // "voucher_type", so changing one means changing all three.
        writer.p0("voucher_type")
        n4.b_2.d(MerchantsAdapter, false).b(writer, customScalarAdapters, value.voucher_type)
    }

    private val RESPONSE_NAMES = listOf("voucher_type")
}
