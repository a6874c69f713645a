/*
 * Reads and writes a feed item series with two fields, "id" and "series". The a method collects
 * them in whatever order they arrive, matching each by its index in RESPONSE_NAMES, while b writes
 * id first and then series.
 */
package app.graphql.adapter

import app.graphql3.SelbeZoQuery.OnFeedItemSeries
import app.graphql3.SelbeZoQuery.Series

internal object IdSeriesAdapter : n4.a_2<OnFeedItemSeries> {
  private val RESPONSE_NAMES = listOf("id", "series")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      OnFeedItemSeries {
    var id: String? = null
    var series: Series? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> series = n4.b_2.c(TypenameAndFragmentAdapter2, true).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either one was not read, its value comes from n4.f_2.a with
    // that field's response name.
    return OnFeedItemSeries(
      id = id ?: n4.f_2.a(reader, "id"),
      series = series ?: n4.f_2.a(reader, "series")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: OnFeedItemSeries
  ) {
    with(writer) {
      p0("id")
      n4.b_2.a.b(writer, customScalarAdapters, value.id)
      p0("series")
      n4.b_2.c(TypenameAndFragmentAdapter2, true).b(writer, customScalarAdapters,
          value.series)
    }
  }
}
