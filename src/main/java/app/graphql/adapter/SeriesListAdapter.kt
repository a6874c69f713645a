/*
 * Converts between reader/writer values and SeriesesArticleByPageQuery.Data, whose only field,
 * serieses, is read and written through CountRangeAdapter16 with the same wrapper on both paths.
 */
package app.graphql.adapter

import app.graphql3.SeriesesArticleByPageQuery.Data
import app.graphql3.SeriesesArticleByPageQuery.Serieses

object SeriesListAdapter : n4.a_2<Data> {
  private val RESPONSE_NAMES = listOf("serieses")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
    var serieses: Serieses? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> serieses = n4.b_2.d(CountRangeAdapter16, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "serieses" is filled from n4.f_2.a called with the reader and that name, so the
    // field is never left null.
    return Data(
      serieses = serieses ?: n4.f_2.a(reader, "serieses")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Data
  ) {
    writer.p0("serieses")
    n4.b_2.d(CountRangeAdapter16, false, 1, null).b(writer, customScalarAdapters, value.serieses)
  }
}
