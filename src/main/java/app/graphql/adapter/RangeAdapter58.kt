/*
 * Converts InvestSecurityPageArticlesQuery.Articles to and from a single range field. Methods a
 * and b pass its InvestSecurityPageArticlesQuery.Range value to DataListAdapter wrapped in
 * n4.b_2.c.
 */
package app.graphql.adapter

import app.graphql3.InvestSecurityPageArticlesQuery

/**
 * An adapter for the [InvestSecurityPageArticlesQuery.Articles] object.
 */
object RangeAdapter58 : n4.a_2<InvestSecurityPageArticlesQuery.Articles> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): InvestSecurityPageArticlesQuery.Articles {
    var _articles: InvestSecurityPageArticlesQuery.Range? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        0 -> _articles = n4.b_2.c(DataListAdapter).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The local _articles holds the range value; if range was never matched it is null and
    // n4.f_2.a supplies the value.
    return InvestSecurityPageArticlesQuery.Articles(
        range = _articles ?: n4.f_2.a(reader,"range")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InvestSecurityPageArticlesQuery.Articles) {
    writer.p0("range")
    n4.b_2.c(DataListAdapter).b(writer, customScalarAdapters, value.range)
  }
}
