/*
 * Reads and writes ReactionCommentArticleSaveMutation.Data. Its single field,
 * reaction_comment_article_save, is handled by CommentAdapter wrapped first in n4.b_2.d(...,
 * false, 1, null) and then in n4.b_2.b, and reading and writing build the same wrapper chain.
 */
package app.graphql.adapter

import app.graphql3.ReactionCommentArticleSaveMutation.Data
import app.graphql3.ReactionCommentArticleSaveMutation.Reaction_comment_article_save

internal object ReactionSaveAdapter : n4.a_2<Data> {
    private val RESPONSE_NAMES = listOf(
        "reaction_comment_article_save"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): Data {
        var reactionCommentArticleSave: Reaction_comment_article_save? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            reactionCommentArticleSave = n4.b_2.b(n4.b_2.d(CommentAdapter, false, 1, null)).a(reader, customScalarAdapters)
        }
        // Unlike ArticleCategoriesAdapter, no n4.f_2.a fallback is applied here, so the field
        // stays null when the loop body never runs.
        return Data(
            reaction_comment_article_save = reactionCommentArticleSave
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Data
    ) {
        writer.p0("reaction_comment_article_save")
        n4.b_2.b(n4.b_2.d(CommentAdapter, false, 1, null)).b(
            writer,
            customScalarAdapters,
            value.reaction_comment_article_save,
        )
    }
}
