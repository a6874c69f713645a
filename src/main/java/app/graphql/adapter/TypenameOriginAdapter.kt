/*
 * Converts ArticleWatcherQuery.Article, made of __typename, origin and a fragment, to and from the
 * reader and writer types. The loop fills __typename and origin, and reader.m then runs before
 * ArticleAdapter9.resolve builds articleWatcherFragment from the same reader. Writing emits
 * __typename, then origin, then the fragment through ArticleAdapter9.write.
 */
package app.graphql.adapter

import app.feed12.ArticleAdapter9
import app.graphql3.ArticleWatcherQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

object TypenameOriginAdapter : a_2<ArticleWatcherQuery.Article> {
    private val RESPONSE_NAMES = listOf("__typename", "origin")

    override fun a(reader: f_2, customScalarAdapters: a0_2): ArticleWatcherQuery.Article {
        var typename: String? = null
        var origin: ArticleWatcherQuery.Origin? = null

        // 0 reads __typename, 1 reads origin through TypenameValueAdapter8, and any other result
        // from reader.a1 ends the loop.
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                1 -> origin = (b_2.b(b_2.c(TypenameValueAdapter8, true))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.m();

        val articleWatcherFragment = ArticleAdapter9.resolve(reader, customScalarAdapters)

        // Only __typename is checked for null, so origin may remain null in the built Article.
        typename ?: n4.f_2.a(reader, "__typename")

        return ArticleWatcherQuery.Article(typename, origin, articleWatcherFragment)
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: ArticleWatcherQuery.Article) {
        writer.p0("__typename")
        b_2.a.b(writer, customScalarAdapters, value.__typename)
        // origin is written even when it is null, through the same wrapped adapter used for
        // reading.
        writer.p0("origin")
        (b_2.b(b_2.c(TypenameValueAdapter8, true))).b(writer, customScalarAdapters, value.origin)
        ArticleAdapter9.write(writer, customScalarAdapters, value.articleWatcherFragment)
    }
}
