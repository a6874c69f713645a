/*
 * Converts an Article of ArticleFeedInfoWatcherQuery, made of its __typename plus a fragment
 * handled by ReviewItemAdapter. Reading first consumes __typename, then calls reader.m, then hands
 * the same reader to ReviewItemAdapter.a. Writing emits __typename and then lets
 * ReviewItemAdapter.b write the fragment.
 */
package app.graphql.adapter

import app.feed12.ReviewItemAdapter
import app.graphql3.ArticleFeedInfoWatcherQuery.Article

object ObjectWithTypenameAdapter2 : n4.a_2<Article> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Article {
        var typename: String? = null
        loop@while(true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Keep this call between the typename loop and ReviewItemAdapter.a, because the fragment
        // is read from the reader in the state this call leaves it.
        reader.m()
        val articleFeedInfoFragment = ReviewItemAdapter.a(reader, customScalarAdapters)
        // __typename falls back to n4.f_2.a with the reader and "__typename" when the loop never
        // saw it.
        return Article(
                __typename = typename ?: n4.f_2.a(reader, "__typename"), articleFeedInfoFragment = articleFeedInfoFragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: Article) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        ReviewItemAdapter.b(writer, customScalarAdapters, value.articleFeedInfoFragment)
    }
}
