/*
 * Maps InvestEnergySubscriptionStatus to and from its rawValue: a passes the reader's w0 result to
 * fromRawValue, and b goes through write, which gives rawValue to F0.
 */
package app.adapter2

import app.schema.InvestEnergySubscriptionStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object InvestEnergySubscriptionStatusAdapter : a_2<InvestEnergySubscriptionStatus> {
  /**
   * A null w0 result stops at !! with a NullPointerException before fromRawValue runs.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2): InvestEnergySubscriptionStatus =
      InvestEnergySubscriptionStatus.fromRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: InvestEnergySubscriptionStatus) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: InvestEnergySubscriptionStatus) {
    writer.F0(value.rawValue)
  }
}
