/*
 * Reads and writes the comment article query data, whose single comment_article field is optional
 * and is handed to ReactionsAdapter5.
 */
package app.graphql.adapter

import app.graphql3.LannoVelCommentArticleQuery

object CommentArticleAdapter4 : n4.a_2<LannoVelCommentArticleQuery.Data> {
    private val RESPONSE_NAMES = listOf("comment_article")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LannoVelCommentArticleQuery.Data {
        var comment_article: LannoVelCommentArticleQuery.CommentArticle? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> comment_article = n4.b_2.b(n4.b_2.c(ReactionsAdapter5, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // No fallback is used here. If branch 0 never ran, Data gets a null comment_article, and
        // the field goes through the extra n4.b_2.b layer on both paths.
        return LannoVelCommentArticleQuery.Data(
                comment_article = comment_article
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LannoVelCommentArticleQuery.Data) {
        writer.p0("comment_article")
        n4.b_2.b(n4.b_2.c(ReactionsAdapter5, false)).b(writer, customScalarAdapters, value.comment_article)
    }
}
