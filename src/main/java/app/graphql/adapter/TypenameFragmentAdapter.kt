/*
 * Reads and writes SyteVanBillingBrareNixQuery.FundItem in the same shape as TypenameCardAdapter.
 * __typename comes from the field loop, then reader.m() is called and FundItemAdapter2.resolve
 * reads the fragment. On write, __typename is emitted before FundItemAdapter2.toJson.
 */
package app.graphql.adapter

import app.feed12.FundItemAdapter2
import app.graphql3.SyteVanBillingBrareNixQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object TypenameFragmentAdapter :
    a_2<SyteVanBillingBrareNixQuery.FundItem> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      SyteVanBillingBrareNixQuery.FundItem {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.m()
    val fundItemFragment = FundItemAdapter2.resolve(reader, customScalarAdapters)
    // A __typename left null by the loop goes to n4.f_2.a. The fragment is stored exactly as
    // resolve returned it.
    return SyteVanBillingBrareNixQuery.FundItem(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      fundItemFragment = fundItemFragment
    )
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SyteVanBillingBrareNixQuery.FundItem,
  ) {
    writer.p0("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    FundItemAdapter2.toJson(writer, customScalarAdapters, value.fundItemFragment)
  }
}
