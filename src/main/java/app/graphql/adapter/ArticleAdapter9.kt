/*
 * Converts ArticlePreviewWatcherQuery.Data to and from the reader and writer types, carrying a
 * single article field. Reading and writing both build the same adapter around
 * TypenameWrapperAdapter23 with b_2.c and b_2.b, so the article nesting is handled alike in both
 * directions.
 */
package app.graphql.adapter

import app.graphql3.ArticlePreviewWatcherQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

object ArticleAdapter9 : a_2<ArticlePreviewWatcherQuery.Data> {
    private val RESPONSE_NAMES = listOf("article")

    override fun a(reader: f_2, customScalarAdapters: a0_2): ArticlePreviewWatcherQuery.Data {
        var article: ArticlePreviewWatcherQuery.Article? = null

        // Each result of reader.a1 picks a branch: 0 reads article, and any other result ends the
        // loop; no null check follows, so Data can be built with a null article.
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> article = (b_2.b(b_2.c(TypenameWrapperAdapter23, true))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ArticlePreviewWatcherQuery.Data(article)
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: ArticlePreviewWatcherQuery.Data) {
        writer.p0("article")
        (b_2.b(b_2.c(TypenameWrapperAdapter23, true))).b(writer, customScalarAdapters, value.article)
    }
}
