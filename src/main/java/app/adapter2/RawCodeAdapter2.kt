/*
 * Converts SponsorPurchaseStatusUser to and from its rawValue. b forwards to write, which gives
 * rawValue to the writer, and a rebuilds the value through fromRawValue.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2
import app.schema.SponsorPurchaseStatusUser

object RawCodeAdapter2 : a_2<SponsorPurchaseStatusUser> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: SponsorPurchaseStatusUser
  ) =
      write(writer, customScalarAdapters, value)

  /**
   * If reader.w0() returns null, the !! throws before fromRawValue runs.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2) =
      SponsorPurchaseStatusUser.fromRawValue(reader.w0()!!)

  fun write(writer: h_2, customScalarAdapters: a0_2,
      value: SponsorPurchaseStatusUser) {
    writer.F0(value.rawValue)
  }
}
