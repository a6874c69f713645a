/*
 * Converts ArticleFragment.Comments to and from its count_total and range keys. count_total goes
 * through n4.b_2.b, and range goes through DataResponseAdapter wrapped by n4.b_2.d. read calls
 * n4.f_2.a for either key that never appears, and write emits both keys unconditionally,
 * count_total first.
 */
package app.feed12

object PaginationAdapter : n4.a_2<ArticleFragment.Comments> {
    private val RESPONSE_NAMES = listOf<String>("count_total", "range")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
        ArticleFragment.Comments {
        var count_total: kotlin.Int? = null
        var range: ArticleFragment.Range? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> count_total = n4.b_2.b.a(reader,
                    customScalarAdapters)
                // Unlike the charge and photo fields in ChargeAdapter and PhotoHolderAdapter, this
                // wrapper is not wrapped again by n4.b_2.b. write builds the same single-layer
                // chain.
                1 -> range =
                    n4.b_2.d(DataResponseAdapter, false, 1, null).a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The checks run after the loop, so the keys may arrive in either order. n4.f_2.a is
        // reached for count_total before range.
        if (count_total == null) n4.f_2.a(reader, "count_total")
        if (range == null) n4.f_2.a(reader, "range")
        return ArticleFragment.Comments(
            count_total = count_total,
            range = range
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleFragment.Comments
    ) {
        writer.p0("count_total")
        n4.b_2.b.b(writer, customScalarAdapters,
                value.count_total)
        writer.p0("range")
        n4.b_2.d(DataResponseAdapter, false, 1, null).b(writer, customScalarAdapters,
                value.range)
    }
}
