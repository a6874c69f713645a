/*
 * Handles VoucherStatus values for a_2: a passes the non-null w0 result to fromRawValue, and
 * encode writes value.rawValue with F0.
 */
package app.adapter2

import app.schema.VoucherStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object StatusEnumAdapter : a_2<VoucherStatus> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      VoucherStatus {
    // The !! turns a null read into NullPointerException before the lookup.
    val rawValue = reader.w0()!!
    return VoucherStatus.fromRawValue(rawValue)
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: VoucherStatus,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: VoucherStatus,
  ) {
    writer.F0(value.rawValue)
  }
}
