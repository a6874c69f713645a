/*
 * Converts ArticleData to and from a reader and writer that hold the single field "article". Both
 * a and b send that value through the same chain around IdCommentsAdapter.
 */
package app.graphql.adapter

import app.graphql3.ArticleCommentAtQuery.Article
import app.graphql3.ArticleCommentAtQuery.ArticleData

object ArticleAdapter6 : n4.a_2<ArticleData> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleData {
        var article: Article? = null
        while(true) {
            // A result of 0 assigns article, and any other result ends the loop, so article stays
            // null if 0 never comes.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> article = n4.b_2.b(n4.b_2.c(IdCommentsAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return ArticleData(
            article = article
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleData) {
        writer.p0("article")
        // Keep this chain around IdCommentsAdapter identical to the one in a.
        n4.b_2.b(n4.b_2.c(IdCommentsAdapter)).b(writer, customScalarAdapters, value.article)
    }

    private val RESPONSE_NAMES = listOf("article")
}
