package app.graphql.adapter

import app.graphql3.VouchersQuery.Range
import app.graphql3.VouchersQuery.Vouchers

internal object RangeAdapter39 : n4.a_2<Vouchers> {
  private val RESPONSE_NAMES = listOf("range")

  /**
   * Vouchers holds only "range". CursorPageValueAdapter reads it inside n4.b_2.d(..., false,
   * 1, null), the same wrapping b uses.
   */
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      Vouchers {
    var range: Range? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.d(CursorPageValueAdapter, false, 1, null).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Without a "range" entry, the fallback n4.f_2.a(reader, "range") supplies the value.
    return Vouchers(
      range = range ?: n4.f_2.a(reader, "range")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Vouchers
  ) {
    with(writer) {
      p0("range")
      n4.b_2.d(CursorPageValueAdapter, false, 1, null).b(writer, customScalarAdapters,
          value.range)
    }
  }
}
