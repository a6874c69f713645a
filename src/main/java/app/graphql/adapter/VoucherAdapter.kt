/*
 * Reads and writes VoucherQuery.Data, whose single voucher field goes through
 * TypenameWithRouteAdapter, wrapped first by n4.b_2.c with true and then by n4.b_2.b.
 */
package app.graphql.adapter

import app.graphql3.VoucherQuery

internal object VoucherAdapter : n4.a_2<VoucherQuery.Data> {
  private val RESPONSE_NAMES = listOf("voucher")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): VoucherQuery.Data {
    var voucher: VoucherQuery.Voucher? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> voucher = n4.b_2.b(n4.b_2.c(TypenameWithRouteAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // No n4.f_2.a check runs for voucher, so Data is built even when the field was not read.
    return VoucherQuery.Data(voucher)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VoucherQuery.Data) {
    writer.p0("voucher")
    n4.b_2.b(n4.b_2.c(TypenameWithRouteAdapter, true)).b(writer, customScalarAdapters, value.voucher)
  }
}
