/*
 * Converts ArticleSaveRescheduleMutation.Data to and from a response with the single key
 * article_save. Both reading in a and writing in b use the same TypenameValueAdapter3 wrapping.
 */
package app.graphql.adapter

import app.graphql3.ArticleSaveRescheduleMutation

object ArticleSaveAdapter4 : n4.a_2<ArticleSaveRescheduleMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("article_save")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): ArticleSaveRescheduleMutation.Data {
        var articleSave: ArticleSaveRescheduleMutation.ArticleSave? = null
        // Each pass matches one key. Index 0 fills articleSave, and any other result of a1 ends
        // the loop.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> articleSave = n4.b_2.b(n4.b_2.c(TypenameValueAdapter3, true)).a(reader, customScalarAdapters) as ArticleSaveRescheduleMutation.ArticleSave?
                else -> break
            }
        }

        // No check follows the loop, so a response without article_save yields Data with a null
        // articleSave.
        return ArticleSaveRescheduleMutation.Data(
            articleSave = articleSave
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleSaveRescheduleMutation.Data
    ) {
        writer.p0("article_save")
        n4.b_2.b(n4.b_2.c(TypenameValueAdapter3, true)).b(writer, customScalarAdapters, value.articleSave)
    }
}
