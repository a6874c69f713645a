/*
 * Converts MeldeTraSubscriptionStatus to and from its rawValue, with b delegating to writeValue
 * and a mapping the read back through fromRawValue.
 */
package app.adapter2

import app.schema.MeldeTraSubscriptionStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object ImageUrlScalarAdapter : a_2<MeldeTraSubscriptionStatus> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: MeldeTraSubscriptionStatus
  ): Unit = writeValue(writer, customScalarAdapters, value as MeldeTraSubscriptionStatus)

  /**
   * The !! throws NullPointerException on a null read, so
   * MeldeTraSubscriptionStatus.safeValueOf only ever sees a value.
   */
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      MeldeTraSubscriptionStatus = MeldeTraSubscriptionStatus.fromRawValue(reader.w0()!!)

  /**
   * writeValue emits only rawValue through writer.F0, and a expects that same raw form from
   * reader.w0() when it maps back with fromRawValue.
   */
  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: MeldeTraSubscriptionStatus
  ): Unit = writer.F0(value.rawValue)
}
