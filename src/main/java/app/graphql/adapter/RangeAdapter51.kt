/*
 * Reads and writes VoucherTypesQuery.Voucher_types, a wrapper around one range field. The nested
 * object is handled by the adapter from DataListAdapter16.c() in both directions.
 */
package app.graphql.adapter

import app.graphql3.VoucherTypesQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.c
import r4.f_2
import r4.h_2

object RangeAdapter51 : a_2<VoucherTypesQuery.Voucher_types> {
    private val RESPONSE_NAMES = listOf("range")

    override fun a(reader: f_2, customScalarAdapters: a0_2): VoucherTypesQuery.Voucher_types {
        var range: VoucherTypesQuery.Range? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> range = DataListAdapter16.c().a(reader, customScalarAdapters)
                else -> break
            }
        }
        // When no range key was seen, the value comes from n4.f_2.a with "range" and is never left
        // null.
        return VoucherTypesQuery.Voucher_types(
            range = range ?: n4.f_2.a(reader, "range")
        )
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: VoucherTypesQuery.Voucher_types) {
        writer.p0("range")
        DataListAdapter16.c().b(writer, customScalarAdapters, value.range)
    }
}
