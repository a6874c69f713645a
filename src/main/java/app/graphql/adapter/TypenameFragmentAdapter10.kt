/*
 * Reads and writes ArticlesQuery.ArticleItem, made of its `__typename` and an `articleFragment`
 * handled by PageFragmentAdapter4. Reading takes two passes over one reader: the loop takes only
 * `__typename`, then reader.m() is called and the same reader goes to PageFragmentAdapter4.
 */
package app.graphql.adapter

import app.feed12.PageFragmentAdapter4
import app.graphql3.ArticlesQuery

// Reads and writes ArticlesQuery.ArticleItem: `__typename` plus its fragment.
object TypenameFragmentAdapter10 : n4.a_2<ArticlesQuery.ArticleItem> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticlesQuery.ArticleItem {
        var __typename: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Ok, we have selected `__typename`; rewind and read the fragment
        reader.m()
        var articleFragment = PageFragmentAdapter4.a(reader, customScalarAdapters)


        // The fallback for a null `__typename` runs only here, after the fragment has been read.
        return ArticlesQuery.ArticleItem(
                __typename = __typename ?: n4.f_2.a(reader, RESPONSE_NAMES[0]),
                articleFragment = articleFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticlesQuery.ArticleItem) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow `__typename` in the same output; no key is written for them
        // here.
        PageFragmentAdapter4.b(writer, customScalarAdapters, value.articleFragment)

    }

    private val RESPONSE_NAMES = listOf(
            "__typename"
    )
}
