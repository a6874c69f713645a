/*
 * Converts ArticleVouchersQuery.Range, a before string plus a data list of VoucherItem, to and
 * from the reader and writer. Each list element goes through TypenameFragmentAdapter22 wrapped by
 * n4.b_2.c(..., true) and then n4.b_2.a, and the writer builds the same wrappers.
 */
package app.graphql.adapter

import app.graphql3.ArticleVouchersQuery

internal object PageListAdapter : n4.a_2<ArticleVouchersQuery.Range> {
    private val RESPONSE_NAMES = listOf(
        "before",
        "data"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): ArticleVouchersQuery.Range {
        var before: String? = null
        var data: List<ArticleVouchersQuery.VoucherItem>? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // before is read through n4.b_2.i and may remain null.
                0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
                1 -> data = n4.b_2.a(n4.b_2.c(TypenameFragmentAdapter22, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // before is passed through as read, null included, while a missing data list is filled
        // from n4.f_2.a(reader, "data").
        return ArticleVouchersQuery.Range(
            before = before,
            data = data ?: n4.f_2.a(reader, "data")
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleVouchersQuery.Range
    ) {
        writer.p0("before")
        n4.b_2.i.b(writer, customScalarAdapters, value.before)
        writer.p0("data")
        // The list is written with d on the same composed adapter whose a the reader called.
        n4.b_2.a(n4.b_2.c(TypenameFragmentAdapter22, true)).d(writer, customScalarAdapters, value.data)
    }
}
