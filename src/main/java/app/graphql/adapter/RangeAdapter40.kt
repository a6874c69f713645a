package app.graphql.adapter

import app.graphql3.ArticleReadingSectionBottomQuery.Range
import app.graphql3.ArticleReadingSectionBottomQuery.Vouchers

/**
 * Vouchers holds only range, which is required. An absent range goes to n4.f_2.a with its field
 * name.
 */
object RangeAdapter40 : n4.a_2<Vouchers> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Vouchers {
        var range: Range? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> range = n4.b_2.c(BeforeDataAdapter22).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return Vouchers(
            range = range ?: n4.f_2.a(reader, "range")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Vouchers) {
        writer.p0("range")
        // This is the same BeforeDataAdapter22 chain as in a, so written output reads back the
        // same.
        n4.b_2.c(BeforeDataAdapter22).b(writer, customScalarAdapters, value.range)
    }

    private val RESPONSE_NAMES = listOf("range")
}
