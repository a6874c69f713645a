/*
 * Reads and writes the single comment_article field of CommentArticleLoadMoreSubCommentQuery.Data,
 * passing the nested value to CommentsAdapter inside n4.b_2.c and n4.b_2.b wrappers on both sides.
 */
package app.graphql.adapter

import app.graphql3.CommentArticleLoadMoreSubCommentQuery

object CommentArticleAdapter2: n4.a_2<CommentArticleLoadMoreSubCommentQuery.Data> {
    
    private val TYPE_NAMES = listOf("comment_article")
    
    override fun a(
        reader: r4.f_2, 
        customScalarAdapters: n4.a0_2
        ): CommentArticleLoadMoreSubCommentQuery.Data {
        
        var commentArticle: CommentArticleLoadMoreSubCommentQuery.CommentArticle? = null
        // The loop ends by break on any index other than 0, and no check follows, so a response
        // without comment_article yields Data with a null commentArticle.
        while (true) {
            when (reader.a1(TYPE_NAMES)) {
                0 -> commentArticle = n4.b_2.b(n4.b_2.c(CommentsAdapter, true))
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }
        return CommentArticleLoadMoreSubCommentQuery.Data(commentArticle)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CommentArticleLoadMoreSubCommentQuery.Data) {
        writer.p0("comment_article")
        n4.b_2.b(n4.b_2.c(CommentsAdapter, true))
            .b(writer, customScalarAdapters, value.commentArticle)
    }
}
