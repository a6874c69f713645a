/*
 * Reads and writes BusinessQuery.FundItem, which holds only __typename and fundItemFragment. a
 * takes __typename from the loop, calls reader.m(), and lets FundItemAdapter2.resolve build the
 * fragment from the same reader. b writes __typename and then hands the writer to
 * FundItemAdapter2.toJson.
 */
package app.graphql.adapter

import app.feed12.FundItemAdapter2
import app.graphql3.BusinessQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

/**
 * Shares FundItemAdapter2 with TypenameFragmentAdapter, so a change to that adapter affects both
 * BusinessQuery and SyteVanBillingBrareNixQuery.
 */
public object TypenameCardAdapter : a_2<BusinessQuery.FundItem> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      BusinessQuery.FundItem {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.m()
    val fundItemFragment = FundItemAdapter2.resolve(reader, customScalarAdapters)
    // __typename is required: if the loop never set it, n4.f_2.a is called with that name and the
    // reader.
    return BusinessQuery.FundItem(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      fundItemFragment = fundItemFragment
    )
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: BusinessQuery.FundItem,
  ) {
    writer.p0("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    FundItemAdapter2.toJson(writer, customScalarAdapters, value.fundItemFragment)
  }
}
