/*
 * Converts DiamondTransfersByArticleQuery.Diamond_transfers to and from its response form; the
 * only field, range, is handed whole to PagedDataAdapter5. Reading and writing use identical
 * n4.b_2.d arguments, keeping the two paths consistent.
 */
package app.graphql.adapter

import app.graphql3.DiamondTransfersByArticleQuery

object RangeHolderAdapter2 : n4.a_2<DiamondTransfersByArticleQuery.Diamond_transfers> {
    private val RESPONSE_NAMES = listOf("range")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): DiamondTransfersByArticleQuery.Diamond_transfers {
        // Stays null until a range field is matched; a second occurrence overwrites the first.
        var range: DiamondTransfersByArticleQuery.Range? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            // Object adapter with its default (unbuffered) setting
            range = n4.b_2.d(PagedDataAdapter5, false, 1, null).a(reader, customScalarAdapters)
        }
        // range is required here, so an absent field falls back to n4.f_2.a instead of staying
        // null.
        return DiamondTransfersByArticleQuery.Diamond_transfers(
            range = range ?: n4.f_2.a(reader, "range")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: DiamondTransfersByArticleQuery.Diamond_transfers) {
        writer.p0("range")
        n4.b_2.d(PagedDataAdapter5, false, 1, null).b(writer, customScalarAdapters, value.range)
    }
}
