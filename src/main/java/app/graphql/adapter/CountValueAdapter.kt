/*
 * Maps the single integer field count of LannoVelCommentArticleQuery.Sad to and from the reader
 * and writer, using n4.b_2.b for the value.
 */
package app.graphql.adapter

import app.graphql3.LannoVelCommentArticleQuery.Sad

internal object CountValueAdapter : n4.a_2<Sad> {
    private val RESPONSE_NAMES = listOf(
        "count"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): Sad {
        var count: Int? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            count = n4.b_2.b.a(reader, customScalarAdapters)
        }
        // A count still null after the loop is replaced by n4.f_2.a(reader, "count").
        return Sad(
            count = count ?: n4.f_2.a(reader, "count")
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Sad
    ) {
        writer.p0("count")
        n4.b_2.b.b(writer, customScalarAdapters, value.count)
    }
}
