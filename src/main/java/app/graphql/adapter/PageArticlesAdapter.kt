/*
 * Converts between reader/writer values and a SeriesEpisodesWatcherQuery.Series with an id and
 * articles. a accepts the two fields in any order and hands articles to CountAdapter7. b writes id
 * and then articles through the matching adapters.
 */
package app.graphql.adapter

import app.graphql3.SeriesEpisodesWatcherQuery.Articles
import app.graphql3.SeriesEpisodesWatcherQuery.Series

object PageArticlesAdapter : n4.a_2<Series> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "articles"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Series {
    var id: String? = null
    var articles: Articles? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> articles = n4.b_2.d(CountAdapter7, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is left null: each missing one is replaced by the result of n4.f_2.a called
    // with the reader and that field's name.
    return Series(
      id = id ?: n4.f_2.a(reader, "id"),
      articles = articles ?: n4.f_2.a(reader, "articles")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Series
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("articles")
    n4.b_2.d(CountAdapter7, false, 1, null).b(writer, customScalarAdapters, value.articles)
  }
}
