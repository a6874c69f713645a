/*
 * Converts ArticlesPageSeriesQuery.Data to and from a response object that holds one "articles"
 * field. The nested value is handled by CountRangeAdapter inside a wrapper built by n4.b_2.d.
 * Reading and writing pass that same wrapper, and b simply forwards to write.
 */
package app.graphql.adapter

import app.graphql3.ArticlesPageSeriesQuery

object ArticlesAdapter : n4.a_2<ArticlesPageSeriesQuery.Data> {
  private val RESPONSE_NAMES = listOf("articles")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticlesPageSeriesQuery.Data {
    var articles: ArticlesPageSeriesQuery.Articles? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // Index 0 matches "articles", the only entry in RESPONSE_NAMES. Any other index ends the
        // loop, so this adapter collects no other field.
        0 -> articles = n4.b_2.d(CountRangeAdapter, false, 1, null).a(reader, customScalarAdapters) as ArticlesPageSeriesQuery.Articles?
        else -> break
      }
    }
    // If "articles" never came up, articles is still null here, and the fallback call named after
    // the field supplies the result instead.
    return ArticlesPageSeriesQuery.Data(
        articles = articles ?: n4.f_2.a(reader, "articles")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticlesPageSeriesQuery.Data
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticlesPageSeriesQuery.Data
  ) {
    writer.p0("articles")
    n4.b_2.d(CountRangeAdapter, false, 1, null).b(writer, customScalarAdapters, value.articles)
  }
}
