/*
 * Converts ArticleSubCommentAtQuery.Data to and from the reader and writer types, with article as
 * its only field. Both directions wrap CommentsAdapter3 with b_2.d(..., false) and then b_2.b, so
 * a change to that wrapping must be made in both a and b.
 */
package app.graphql.adapter

import app.graphql3.ArticleSubCommentAtQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

object ArticleWrapperAdapter8 : a_2<ArticleSubCommentAtQuery.Data> {
    private val RESPONSE_NAMES = listOf("article")

    override fun a(reader: f_2, customScalarAdapters: a0_2): ArticleSubCommentAtQuery.Data {
        var article: ArticleSubCommentAtQuery.Article? = null

        // The loop repeats until reader.a1 returns something other than 0; article is never
        // checked afterwards, so it may still be null when Data is built.
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> article = (b_2.b(b_2.d(CommentsAdapter3, false))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ArticleSubCommentAtQuery.Data(article)
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: ArticleSubCommentAtQuery.Data) {
        writer.p0("article")
        (b_2.b(b_2.d(CommentsAdapter3, false))).b(writer, customScalarAdapters, value.article)
    }
}
