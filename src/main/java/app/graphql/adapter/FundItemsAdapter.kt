/*
 * Reads and writes FundItemsQuery.Data, whose one field, a FundItemsContainer, is handled by
 * RangeSpanAdapter wrapped the same way on both paths.
 */
package app.graphql.adapter

import app.graphql3.FundItemsQuery

public object FundItemsAdapter : n4.a_2<FundItemsQuery.Data> {
  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      FundItemsQuery.Data {
    var fundItems: FundItemsQuery.FundItemsContainer? = null

    while(true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> fundItems = n4.b_2.c(RangeSpanAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The response name is "fund_items" while the property is fundItems; a missing value falls
    // back to n4.f_2.a with the response name.
    return FundItemsQuery.Data(
      fundItems = fundItems ?: n4.f_2.a(reader, "fund_items")
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FundItemsQuery.Data,
  ) {
    writer.p0("fund_items")
    n4.b_2.c(RangeSpanAdapter, false).b(writer, customScalarAdapters, value.fundItems)
  }

  private val RESPONSE_NAMES: List<String> = listOf("fund_items")
}
