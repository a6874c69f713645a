/*
 * Converts VoucherUnitStatus values for a_2: a runs the non-null w0 result through fromRawValue,
 * and encode hands value.rawValue to F0.
 */
package app.adapter2

import app.schema.VoucherUnitStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object RegionEnumAdapter : a_2<VoucherUnitStatus> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      VoucherUnitStatus {
    // A null read from w0 fails here with NullPointerException.
    val rawValue = reader.w0()!!
    return VoucherUnitStatus.fromRawValue(rawValue)
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: VoucherUnitStatus,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: VoucherUnitStatus,
  ) {
    writer.F0(value.rawValue)
  }
}
