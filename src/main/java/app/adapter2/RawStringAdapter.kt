/*
 * Converts SponsorPurchaseStatus to and from its rawValue. b forwards to write, which gives
 * rawValue to the writer, and a converts the reader's result with fromRawValue.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.SponsorPurchaseStatus

object RawStringAdapter : a_2<SponsorPurchaseStatus> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: SponsorPurchaseStatus
  ) = write(writer, customScalarAdapters, value)

  /**
   * A null from reader.w0() throws at the !! rather than reaching fromRawValue.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2) =
      SponsorPurchaseStatus.fromRawValue(reader.w0()!!)

  fun write(writer: h_2, customScalarAdapters: a0_2,
      value: SponsorPurchaseStatus) {
    writer.F0(value.rawValue)
  }
}
