/*
 * Converts ArticleContentWatcherQuery.Article to and from the reader and writer types. Its
 * __typename comes from the field loop, and its articleContentFragment is then built by
 * ArticleAdapter11.resolve from the same reader after reader.m. Writing emits __typename and then
 * hands the fragment to ArticleAdapter11.write.
 */
package app.graphql.adapter

import app.feed12.ArticleAdapter11
import app.graphql3.ArticleContentWatcherQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

object TypenameFieldAdapter2 : a_2<ArticleContentWatcherQuery.Article> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: a0_2): ArticleContentWatcherQuery.Article {
        var typename: String? = null

        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Placed between the loop and resolve; moving resolve ahead of it would change the reader
        // state that ArticleAdapter11 sees.
        reader.m();

        val articleContentFragment = ArticleAdapter11.resolve(reader, customScalarAdapters)

        // Checked only after the fragment has been resolved, so the fragment is read even when
        // __typename turns out to be missing.
        typename ?: n4.f_2.a(reader, "__typename")

        return ArticleContentWatcherQuery.Article(typename, articleContentFragment)
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: ArticleContentWatcherQuery.Article) {
        writer.p0("__typename")
        b_2.a.b(writer, customScalarAdapters, value.__typename)
        ArticleAdapter11.write(writer, customScalarAdapters, value.articleContentFragment)
    }
}
