/*
 * Maps VouchersQuery.VouchersField to and from its one "range" field. The VoucherRange content
 * goes through CursorPageValueAdapter, wrapped as n4.b_2.d(adapter, false, 1, null), and that
 * wrapper is built anew on each read and write.
 */
package app.graphql.adapter

import app.graphql3.VouchersQuery.VoucherRange
import app.graphql3.VouchersQuery.VouchersField

internal object RangeAdapter39 : n4.a_2<VouchersField> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      VouchersField {
    var range: VoucherRange? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.d(CursorPageValueAdapter, false, 1, null).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Without a "range" entry, the value comes from n4.f_2.a(reader, "range").
    return VouchersField(
      range = range ?: n4.f_2.a(reader, "range")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: VouchersField
  ) {
    with(writer) {
      p0("range")
      n4.b_2.d(CursorPageValueAdapter, false, 1, null).b(writer, customScalarAdapters,
          value.range)
    }
  }
}
