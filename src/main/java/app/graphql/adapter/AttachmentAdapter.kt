/*
 * Converts between a reader or writer and ArticleAttachMutation.Article_attach, which holds an id
 * and a nullable attachment. Reading loops over the names in RESPONSE_NAMES and fills local
 * variables, checks that id was set, then builds the object. Writing emits the same two names in
 * the same order. The attachment goes through AttachmentFieldAdapter, wrapped by n4.b_2.c and then
 * n4.b_2.b.
 */
package app.graphql.adapter

import app.graphql3.ArticleAttachMutation

object AttachmentAdapter : n4.a_2<ArticleAttachMutation.Article_attach> {
    /**
     * Position 0, 'id', lines up with the branch that sets _id, and position 1, 'attachment', with
     * the branch that sets attachment in a.
     */
    private val RESPONSE_NAMES = listOf("id", "attachment")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleAttachMutation.Article_attach {
        var _id: kotlin.String? = null
        var attachment: ArticleAttachMutation.Attachment? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> attachment = n4.b_2.b(n4.b_2.c(AttachmentFieldAdapter, true))
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }
        // reports a missing required field
        if (_id == null) {
            n4.f_2.a(reader, "id")
        }
        return ArticleAttachMutation.Article_attach(_id, attachment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAttachMutation.Article_attach) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleAttachMutation.Article_attach) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("attachment")
        n4.b_2.b(n4.b_2.c(AttachmentFieldAdapter, true))
            .b(writer, customScalarAdapters, value.attachment)
    }
}
