/*
 * Converts CouponProductStatus to and from its rawValue. b delegates to write, which passes
 * rawValue to the writer, and a maps what the reader returns through fromRawValue.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.CouponProductStatus

object RawIdAdapter : a_2<CouponProductStatus> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: CouponProductStatus
  ) =
      write(writer, customScalarAdapters, value)

  /**
   * A null from reader.w0() fails at the !!, so fromRawValue always gets a non-null argument.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2) =
      CouponProductStatus.fromRawValue(reader.w0()!!)

  fun write(writer: h_2, customScalarAdapters: a0_2,
      value: CouponProductStatus) {
    writer.F0(value.rawValue)
  }
}
