/*
 * Converts the Data of ReactionArticleSaveMutation. Its one field, reaction_article_save in the
 * response, maps to the nullable reactionArticleSave. The field is handled by
 * ArticleWrapperAdapter5 wrapped first by n4.b_2.d and then by n4.b_2.b, the same way for reading
 * and writing.
 */
package app.graphql.adapter

import app.graphql3.ReactionArticleSaveMutation.Data
import app.graphql3.ReactionArticleSaveMutation.ReactionPayload

object ReactionSaveWrapperAdapter : n4.a_2<Data> {
    private val RESPONSE_NAMES = listOf("reaction_article_save")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
        var reactionArticleSave: ReactionPayload? = null
        // The response name uses underscores while the property is camelCase, so RESPONSE_NAMES
        // must keep the underscored name for index 0 to match.
        loop@while(true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> reactionArticleSave = n4.b_2.b(n4.b_2.d(ArticleWrapperAdapter5, false, 1, null)).a(reader,
                        customScalarAdapters)
                else -> break@loop
            }
        }

        return Data(
                reactionArticleSave = reactionArticleSave)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: Data) {
        writer.p0("reaction_article_save")
        n4.b_2.b(n4.b_2.d(ArticleWrapperAdapter5, false, 1, null)).b(writer, customScalarAdapters,
                value.reactionArticleSave)
    }
}
