/*
 * Reads and writes CommentArticleReactionQuery.Comment_article, an object with one field,
 * "reactions", whose contents are handled by CountRangeAdapter17 wrapped in n4.b_2.c.
 */
package app.graphql.adapter

import app.graphql3.CommentArticleReactionQuery.Comment_article
import app.graphql3.CommentArticleReactionQuery.Reactions

object ReactionsAdapter4 : n4.a_2<Comment_article> {
    private val responseNames = listOf("reactions")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Comment_article {
        var reactions: Reactions? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                0 -> reactions = n4.b_2.c(CountRangeAdapter17).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Missing reactions are not left null: n4.f_2.a receives the reader and the field name to
        // supply the value.
        return Comment_article(reactions = reactions ?: n4.f_2.a(reader, "reactions"))
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Comment_article) {
        writeReactions(writer, customScalarAdapters, value)
    }

    fun writeReactions(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Comment_article) {
        writer.p0("reactions")
        n4.b_2.c(CountRangeAdapter17).b(writer, customScalarAdapters, value.reactions)
    }
}
