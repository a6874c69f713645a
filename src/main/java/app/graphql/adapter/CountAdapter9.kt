/*
 * Reads and writes LannoVelCommentArticleQuery.All, an object with one Int field, "count", handled
 * by n4.b_2.b in both directions.
 */
package app.graphql.adapter

import app.graphql3.LannoVelCommentArticleQuery.All

object CountAdapter9 : n4.a_2<All> {
    private val responseNames = listOf("count")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): All {
        var count: Int? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only null triggers the n4.f_2.a call, so a count of 0 is kept as read.
        return All(count = count ?: n4.f_2.a(reader, "count"))
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: All) {
        writeCount(writer, customScalarAdapters, value)
    }

    fun writeCount(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: All) {
        writer.p0("count")
        n4.b_2.b.b(writer, customScalarAdapters, value.count)
    }
}
