/*
 * Reads and writes ArticleReactionsQuery.Reactions, made of a count and a range object. range is
 * delegated to BeforeDataAdapter16 in both directions.
 */
package app.graphql.adapter

import app.graphql3.ArticleReactionsQuery

object CountRangeAdapter9 : n4.a_2<ArticleReactionsQuery.Reactions> {
    private val RESPONSE_NAMES: List<String> = listOf("count", "range")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): ArticleReactionsQuery.Reactions {
        var count: Int? = null
        var range: ArticleReactionsQuery.Range? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // Index 0 reads count as an Int and index 1 reads range. Any other a1 result ends
                // the loop, whatever order the keys came in.
                0 -> count = n4.b_2.b.a(reader, customScalarAdapters) as Int
                1 -> range = n4.b_2.c(BeforeDataAdapter16).a(reader, customScalarAdapters) as ArticleReactionsQuery.Range
                else -> break
            }
        }

        // Each field is checked on its own, count before range, and n4.f_2.a is called with the
        // name of whichever one is still null.
        if (count == null) {
            n4.f_2.a(reader, "count")
        }
        if (range == null) {
            n4.f_2.a(reader, "range")
        }
        return ArticleReactionsQuery.Reactions(
            count = count,
            range = range
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleReactionsQuery.Reactions
    ) {
        // Writing always emits count first, then range.
        writer.p0("count")
        n4.b_2.b.b(writer, customScalarAdapters, value.count)
        writer.p0("range")
        n4.b_2.c(BeforeDataAdapter16).b(writer, customScalarAdapters, value.range)
    }
}
