/*
 * Maps LannoVelArticleQuery.Like, whose only field is the integer `count`, to and from its
 * response form, with n4.b_2.b handling the value both ways. `a` keeps looping while reader.a1
 * returns 0 and stops on any other index.
 */
package app.graphql.adapter

import app.graphql3.LannoVelArticleQuery

// Reads and writes the `count` field of LannoVelArticleQuery.Like.
object CountAdapter4 : n4.a_2<LannoVelArticleQuery.Like> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LannoVelArticleQuery.Like {
        var count: Int? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A `count` still null after the loop falls back to n4.f_2.a with "count".
        return LannoVelArticleQuery.Like(
                count = count ?: n4.f_2.a(reader, RESPONSE_NAMES[0])
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
                   value: LannoVelArticleQuery.Like) {
        writer.p0("count")
        n4.b_2.b.b(writer, customScalarAdapters, value.count)
    }

    private val RESPONSE_NAMES = listOf(
            "count"
    )
}
