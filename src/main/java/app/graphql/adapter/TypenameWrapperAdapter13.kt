/*
 * Converts Data1 of ArticleReadingSectionBottomQuery, made of __typename plus a fragment handled
 * by SaleItemAdapter. Reading collects __typename, calls reader.m, then lets SaleItemAdapter.a
 * read the fragment from the same reader. Writing emits __typename before SaleItemAdapter.b adds
 * the fragment.
 */
package app.graphql.adapter

import app.feed12.SaleItemAdapter
import app.graphql3.ArticleReadingSectionBottomQuery.Data1

object TypenameWrapperAdapter13 : n4.a_2<Data1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data1 {
        var typename: String? = null
        loop@while(true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // This call must stay after the typename loop and before SaleItemAdapter.a, which reads
        // from the reader as this call leaves it.
        reader.m()
        val voucherContentFragment = SaleItemAdapter.a(reader, customScalarAdapters)
        // A missing __typename is replaced by n4.f_2.a with the reader and "__typename". The
        // fragment is always taken from SaleItemAdapter.a.
        return Data1(
                __typename = typename ?: n4.f_2.a(reader, "__typename"), voucherContentFragment = voucherContentFragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: Data1) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        SaleItemAdapter.b(writer, customScalarAdapters, value.voucherContentFragment)
    }
}
