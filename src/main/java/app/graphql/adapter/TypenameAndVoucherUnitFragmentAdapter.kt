/*
 * Converts VoucherUnitQuery.Voucher_unit, whose __typename is stored in the property typename and
 * whose voucherUnitFragment is read and written by VoucherAdapter over the same object.
 */
package app.graphql.adapter

import app.feed12.VoucherAdapter
import app.graphql2.VoucherUnitQuery

/**
 * An adapter for the [VoucherUnitQuery.Voucher_unit] object.
 */
object TypenameAndVoucherUnitFragmentAdapter : n4.a_2<VoucherUnitQuery.Voucher_unit> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): VoucherUnitQuery.Voucher_unit {
    var _typename: String? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        0 -> _typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    reader.m()
    val voucherUnitFragment = VoucherAdapter.a(reader, customScalarAdapters)

    // The name passed to n4.f_2.a stays "__typename" even though the property is named typename.
    return VoucherUnitQuery.Voucher_unit(
        typename = _typename ?: n4.f_2.a(reader,"__typename"),
        voucherUnitFragment = voucherUnitFragment
    )
  }

  /**
   * Method b writes __typename before calling VoucherAdapter.b, the same order in which a reads
   * __typename and then calls VoucherAdapter.a.
   */
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VoucherUnitQuery.Voucher_unit) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    VoucherAdapter.b(writer, customScalarAdapters, value.voucherUnitFragment)
  }
}
