/*
 * Reads and writes LocationArticlesQuery.Articles, whose only field is range, handled by
 * BeforeDataAdapter19 wrapped in n4.b_2.d. The a method collects range by index and passes "range"
 * to n4.f_2.a when none was read, then builds Articles. The b method writes it back the same way.
 */
package app.graphql.adapter

import app.graphql3.LocationArticlesQuery

internal object RangeHolderAdapter : n4.a_2<LocationArticlesQuery.Articles> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationArticlesQuery.Articles {
    var range: LocationArticlesQuery.Range? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.d(BeforeDataAdapter19).a(reader, customScalarAdapters)
        else -> break
      }
    }

    if (range == null) {
      n4.f_2.a(reader, "range")
    }

    return LocationArticlesQuery.Articles(range)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationArticlesQuery.Articles) {
    writer.p0("range")
    n4.b_2.d(BeforeDataAdapter19).b(writer, customScalarAdapters, value.range)
  }
}
