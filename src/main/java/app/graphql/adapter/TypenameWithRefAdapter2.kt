/*
 * Reads and writes VoucherContentWatcherQuery.Voucher as a __typename string combined with a
 * fragment read by SaleItemAdapter. The order on read is the typename loop, then reader.m(), then
 * the fragment. On write, __typename goes first and the fragment adds its own fields after it.
 */
package app.graphql.adapter

import app.feed12.SaleItemAdapter
import app.graphql3.VoucherContentWatcherQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object TypenameWithRefAdapter2 : a_2<VoucherContentWatcherQuery.Voucher> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: a0_2): VoucherContentWatcherQuery.Voucher {
        var typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment is read from the same object
        reader.m()
        // The fragment's result is stored unchecked, unlike typename, which has an n4.f_2.a
        // fallback.
        val voucherContentFragment = SaleItemAdapter.a(reader, customScalarAdapters)
        return VoucherContentWatcherQuery.Voucher(
            typename = typename ?: n4.f_2.a(reader, "__typename"),
            voucherContentFragment = voucherContentFragment
        )
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: VoucherContentWatcherQuery.Voucher) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)
        // The fragment is written with no preceding writer.p0, mirroring how it was read from the
        // same object as __typename.
        SaleItemAdapter.b(writer, customScalarAdapters, value.voucherContentFragment)
    }
}
