/*
 * Converts ShareUserQuery.Data, whose only field is "articles", between a reader and a writer.
 * Method a reads the field through WindowRangeAdapter wrapped by n4.b_2.c, and b passes straight
 * to write, which emits the field under the same name through the same wrapped adapter.
 */
package app.graphql.adapter

import app.graphql3.ShareUserQuery

object ArticlesAdapter6 : n4.a_2<ShareUserQuery.Data> {
  private val RESPONSE_NAMES = listOf(
      "articles"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ShareUserQuery.Data {
    var articles: ShareUserQuery.Articles? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> articles = n4.b_2.c(WindowRangeAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // If reader.a1 never returns 0, articles is still null here and the result of n4.f_2.a(reader,
    // "articles") is used instead.
    return ShareUserQuery.Data(
      articles = articles ?: n4.f_2.a(reader, "articles")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ShareUserQuery.Data
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ShareUserQuery.Data
  ) {
    writer.p0("articles")
    n4.b_2.c(WindowRangeAdapter, false).b(writer, customScalarAdapters, value.articles)
  }
}
