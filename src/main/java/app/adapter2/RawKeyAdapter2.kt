/*
 * Converts CouponStatus to and from its rawValue. b hands the value to write, which passes
 * rawValue to the writer, and a turns the reader's result back through fromRawValue.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.CouponStatus

object RawKeyAdapter2 : a_2<CouponStatus> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: CouponStatus
  ) =
      write(writer, customScalarAdapters, value)

  /**
   * If w0() returns null, the !! throws instead of calling fromRawValue.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2) =
      CouponStatus.fromRawValue(reader.w0()!!)

  fun write(writer: h_2, customScalarAdapters: a0_2,
      value: CouponStatus) {
    writer.F0(value.rawValue)
  }
}
