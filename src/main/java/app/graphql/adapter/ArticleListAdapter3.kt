/*
 * Reads and writes ArticleData as one field, "article". Both a and b handle it with the same chain
 * over ArticleListAdapter, passing true as the second argument.
 */
package app.graphql.adapter

import app.graphql2.ArticleListQuery.Article
import app.graphql2.ArticleListQuery.ArticleData

object ArticleListAdapter3 : n4.a_2<ArticleData> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleData {
    var article: Article? = null
    while(true) {
      // Only result 0 stores article; anything else exits, leaving article null when it was never
      // seen.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> article = n4.b_2.b(n4.b_2.c(ArticleListAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return ArticleData(
      article = article
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleData) {
    writer.p0("article")
    n4.b_2.b(n4.b_2.c(ArticleListAdapter, true)).b(writer, customScalarAdapters, value.article)
  }

  private val RESPONSE_NAMES = listOf("article")
}
