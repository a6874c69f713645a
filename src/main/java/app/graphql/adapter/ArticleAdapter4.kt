/*
 * Reads and writes ArticleUpdatedTimeWatcherQuery.Data, whose only field is "article". Both
 * directions wrap IdUpdatedTimeAdapter the same way, first in n4.b_2.c and then in n4.b_2.b, so
 * read and write stay symmetric.
 */
package app.graphql.adapter

import app.graphql3.ArticleUpdatedTimeWatcherQuery.Article
import app.graphql3.ArticleUpdatedTimeWatcherQuery.Data

object ArticleAdapter4 : n4.a_2<Data> {
    private val responseNames = listOf("article")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
        var article: Article? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                0 -> article = n4.b_2.b(n4.b_2.c(IdUpdatedTimeAdapter)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // No n4.f_2.a fallback is made, so a response without "article" leaves it null in Data.
        return Data(article = article)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Data) {
        writeArticle(writer, customScalarAdapters, value)
    }

    fun writeArticle(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Data) {
        writer.p0("article")
        n4.b_2.b(n4.b_2.c(IdUpdatedTimeAdapter)).b(writer, customScalarAdapters, value.article)
    }
}
