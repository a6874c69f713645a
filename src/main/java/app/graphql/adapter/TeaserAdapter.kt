/*
 * Converts between reader/writer values and DiamondTransfersDiamondUsageQuery.Article, which has
 * an id and a teaser. TitleAdapter2 handles the teaser on both paths.
 */
package app.graphql.adapter

import app.graphql3.DiamondTransfersDiamondUsageQuery.Article
import app.graphql3.DiamondTransfersDiamondUsageQuery.Teaser

object TeaserAdapter : n4.a_2<Article> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "teaser"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Article {
    var id: String? = null
    var teaser: Teaser? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> teaser = n4.b_2.d(TitleAdapter2, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, and each missing one is filled from n4.f_2.a with the reader and
    // the field's name. A field that arrives twice keeps the last value read.
    return Article(
      id = id ?: n4.f_2.a(reader, "id"),
      teaser = teaser ?: n4.f_2.a(reader, "teaser")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Article
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("teaser")
    n4.b_2.d(TitleAdapter2, false, 1, null).b(writer, customScalarAdapters, value.teaser)
  }
}
