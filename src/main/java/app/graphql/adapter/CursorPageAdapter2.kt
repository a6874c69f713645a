package app.graphql.adapter

import app.graphql3.DraftAllQuery.ArticleRange

object CursorPageAdapter2 : n4.a_2<ArticleRange> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleRange {
        var before: String? = null
        var data: List<Any>? = null
        // Here 0 is "before" and 1 is "data", the reverse of PagedDataAdapter5. Keep the branch
        // numbers in step with RESPONSE_NAMES.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = n4.b_2.i.a(reader, customScalarAdapters) as String?
                1 -> data = n4.b_2.a(n4.b_2.c(TimestampedAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Only data gets the n4.f_2.a fallback. before may stay null.
        return ArticleRange(
                before = before,
                data = data ?: n4.f_2.a(reader, "data")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleRange) {
        value as ArticleRange
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleRange) {
        writer.p0("before")
        n4.b_2.i.b(writer, customScalarAdapters, value.before)

        writer.p0("data")
        n4.b_2.a(n4.b_2.c(TimestampedAdapter, true)).d(writer, customScalarAdapters, value.data)
    }
}
