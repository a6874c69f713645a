/*
 * Reads and writes Article as a __typename plus an articleInvestFragment that
 * PublishedArticleAdapter handles. The __typename loop runs first, and then
 * PublishedArticleAdapter parses the same object. b mirrors this by writing __typename and then
 * the fragment's fields directly into the same object.
 */
package app.graphql.adapter

import app.feed12.PublishedArticleAdapter
import app.graphql3.ArticleInvestWatcherQuery.Article

object TypenameWrapperAdapter16 : n4.a_2<Article> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Article {
        var __typename: String? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // Only result 0 is handled here; anything else ends the loop and hands over to
                // PublishedArticleAdapter below.
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the start of the same object
        val articleInvestFragment = reader.m().run {
            PublishedArticleAdapter.a(reader, customScalarAdapters)
        }
        return Article(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            articleInvestFragment = articleInvestFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Article) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        PublishedArticleAdapter.b(writer, customScalarAdapters, value.articleInvestFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
