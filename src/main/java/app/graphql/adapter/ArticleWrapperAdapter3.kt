/*
 * Reads and writes the Data of ArticleSearchPostBrareNixQuery. Its one field, article, may be null
 * and is delegated to OwnerTypenameAdapter wrapped by n4.b_2.c(…, true) and then n4.b_2.b. Both
 * directions use the same wrapping.
 */
package app.graphql.adapter

import app.graphql3.ArticleSearchPostBrareNixQuery.Article
import app.graphql3.ArticleSearchPostBrareNixQuery.Data

object ArticleWrapperAdapter3 : n4.a_2<Data> {
    private val RESPONSE_NAMES = listOf("article")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
        var article: Article? = null
        // Reading goes on while reader.a1 returns index 0 ("article"). Any other index ends the
        // loop, and article stays null if it was never seen.
        loop@while(true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> article = n4.b_2.b(n4.b_2.c(OwnerTypenameAdapter, true)).a(reader,
                        customScalarAdapters)
                else -> break@loop
            }
        }

        return Data(
                article = article)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: Data) {
        writer.p0("article")
        n4.b_2.b(n4.b_2.c(OwnerTypenameAdapter, true)).b(writer, customScalarAdapters,
                value.article)
    }
}
