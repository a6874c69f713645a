/*
 * Reads and writes VoucherUnitsQuery.Data1, which pairs a "__typename" string with a voucher
 * fragment parsed from the same JSON object by VoucherAdapter. Parsing first collects only
 * __typename, then calls reader.m, then VoucherAdapter.resolve. Writing emits __typename and then
 * passes voucherUnitFragment to VoucherAdapter.toJson with the same writer and no p0 name of its
 * own.
 */
package app.graphql.adapter

import app.feed12.VoucherAdapter
import app.graphql3.VoucherUnitsQuery

internal object TypedFragmentAdapter : n4.a_2<VoucherUnitsQuery.Data1> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      VoucherUnitsQuery.Data1 {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object
    reader.m()
    val fragment = VoucherAdapter.resolve(reader, customScalarAdapters)
    return VoucherUnitsQuery.Data1(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      voucherUnitFragment = fragment,
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: VoucherUnitsQuery.Data1
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    VoucherAdapter.toJson(writer, customScalarAdapters, value.voucherUnitFragment)
  }
}
