/*
 * Converts a BookmarkArticlesField of BookmarkArticlesQuery. Its one required range goes through
 * CursorPageAdapter7 wrapped by n4.b_2.d(…, false, 1, null) in both directions.
 */
package app.graphql.adapter

import app.graphql3.BookmarkArticlesQuery.ArticleRange
import app.graphql3.BookmarkArticlesQuery.BookmarkArticlesField

object RangeWrapperAdapter9 : n4.a_2<BookmarkArticlesField> {
    private val RESPONSE_NAMES = listOf("range")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BookmarkArticlesField {
        var range: ArticleRange? = null
        loop@while(true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> range = n4.b_2.d(CursorPageAdapter7, false, 1, null).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If reader.a1 never returned index 0, range comes from n4.f_2.a with the reader and
        // "range".
        return BookmarkArticlesField(
                range = range ?: n4.f_2.a(reader, "range"))
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: BookmarkArticlesField) {
        writer.p0("range")
        // The value is taken through value.range(), a call rather than the named argument used
        // when building the object in a.
        n4.b_2.d(CursorPageAdapter7, false, 1, null).b(writer, customScalarAdapters, value.range())
    }
}
