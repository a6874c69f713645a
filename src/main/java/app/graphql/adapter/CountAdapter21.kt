/*
 * Converts between the reader or writer and ArticleAttachCoverMutation.Serieses, whose only field
 * is the integer count, handled by n4.b_2.b in both directions.
 */
package app.graphql.adapter

import app.graphql3.ArticleAttachCoverMutation.Serieses

internal object CountAdapter21 : n4.a_2<Serieses> {
    private val RESPONSE_NAMES = listOf(
        "count"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): Serieses {
        var count: Int? = null
        // Any result other than 0 from reader.a1 ends the loop; if count appears twice, the last
        // value wins.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            count = n4.b_2.b.a(reader, customScalarAdapters)
        }
        return Serieses(
            count = count ?: n4.f_2.a(reader, "count")
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Serieses
    ) {
        writer.p0("count")
        n4.b_2.b.b(writer, customScalarAdapters, value.count)
    }
}
