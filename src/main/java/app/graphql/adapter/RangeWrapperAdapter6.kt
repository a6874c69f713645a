/*
 * Reads and writes InvestRecentSearchesQuery.Invest_recent_searches around a single range field,
 * which both directions hand to DataListAdapter7 through n4.b_2.d.
 */
package app.graphql.adapter

import app.graphql3.InvestRecentSearchesQuery

internal object RangeWrapperAdapter6 : n4.a_2<InvestRecentSearchesQuery.Invest_recent_searches> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): InvestRecentSearchesQuery.Invest_recent_searches {
    var range: InvestRecentSearchesQuery.Range? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.d(DataListAdapter7).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Reached if reader.a1 returned something other than 0 before any range was read, including
    // when range is absent from the input.
    if (range == null) {
      n4.f_2.a(reader, "range")
    }

    return InvestRecentSearchesQuery.Invest_recent_searches(range)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InvestRecentSearchesQuery.Invest_recent_searches) {
    writer.p0("range")
    n4.b_2.d(DataListAdapter7).b(writer, customScalarAdapters, value.range)
  }
}
