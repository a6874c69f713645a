/*
 * Reads and writes ShareQuestionQuery.Articles, a wrapper whose one required range object is
 * handled by CursorPageAdapter4 through the same n4.b_2.d setup on both paths.
 */
package app.graphql.adapter

import app.graphql3.ShareQuestionQuery

object RangeWrapperAdapter7 : n4.a_2<ShareQuestionQuery.Articles> {
    private val RESPONSE_NAMES = listOf("range")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ShareQuestionQuery.Articles {
        var range: ShareQuestionQuery.Range? = null
        // Runs while a1 reports index 0, the single entry of RESPONSE_NAMES; a repeated range
        // keeps the later value.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            // Object adapter with its default (unbuffered) setting
            range = n4.b_2.d(CursorPageAdapter4, false, 1, null).a(reader, customScalarAdapters)
        }
        // A missing range is replaced by the result of n4.f_2.a with the reader and that name.
        return ShareQuestionQuery.Articles(
            range = range ?: n4.f_2.a(reader, "range")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ShareQuestionQuery.Articles) {
        writer.p0("range")
        n4.b_2.d(CursorPageAdapter4, false, 1, null).b(writer, customScalarAdapters, value.range)
    }
}
