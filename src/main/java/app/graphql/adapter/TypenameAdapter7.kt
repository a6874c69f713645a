/*
 * Reads and writes ArticleAuthorWatcherQuery.Article as a "__typename" string plus an article
 * author fragment taken from the same object by ArticleAdapter14. The parse loop takes only
 * __typename, and ArticleAdapter14.resolve runs after the reader.m call. The writer emits
 * __typename and then calls ArticleAdapter14.write, which gets no p0 field name of its own.
 */
package app.graphql.adapter

import app.feed12.ArticleAdapter14
import app.graphql3.ArticleAuthorWatcherQuery

internal object TypenameAdapter7 :
    n4.a_2<ArticleAuthorWatcherQuery.Article> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleAuthorWatcherQuery.Article {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object
    reader.m()
    val fragment = ArticleAdapter14.resolve(reader, customScalarAdapters)
    return ArticleAuthorWatcherQuery.Article(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      articleAuthorFragment = fragment,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleAuthorWatcherQuery.Article
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    ArticleAdapter14.write(writer, customScalarAdapters, value.articleAuthorFragment)
  }
}
