/*
 * Converts BookmarkArticleSaveMutation.Article, a `__typename` plus a fragment handled by
 * PageFragmentAdapter4, the same fragment adapter that ArticlesQuery.ArticleItem uses. `a` loops
 * over the single name in RESPONSE_NAMES, calls reader.m(), then hands the same reader to
 * PageFragmentAdapter4.
 */
package app.graphql.adapter

import app.feed12.PageFragmentAdapter4
import app.graphql3.BookmarkArticleSaveMutation

// Reads and writes BookmarkArticleSaveMutation.Article: `__typename` plus its fragment.
object TypenameFragmentAdapterB : n4.a_2<BookmarkArticleSaveMutation.Article> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BookmarkArticleSaveMutation.Article {
        var __typename: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Ok, we have selected `__typename`; rewind and read the fragment
        reader.m()
        // This call depends on coming after both the `__typename` loop and reader.m(), so it must
        // not move above them.
        val articleFragment = PageFragmentAdapter4.a(reader, customScalarAdapters)

        return BookmarkArticleSaveMutation.Article(
                __typename = __typename ?: n4.f_2.a(reader, RESPONSE_NAMES[0]),
                articleFragment = articleFragment
        )
    }

    /**
     * `__typename` is written first, then PageFragmentAdapter4 adds its fields to the same output
     * without a key of its own.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: BookmarkArticleSaveMutation.Article) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        PageFragmentAdapter4.b(writer, customScalarAdapters, value.articleFragment)

    }

    private val RESPONSE_NAMES = listOf(
            "__typename"
    )
}
