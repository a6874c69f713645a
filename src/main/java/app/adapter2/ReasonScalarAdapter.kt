/*
 * Maps HideReason to and from its rawValue. TargetInputAdapter wraps this object for its optional
 * reason field. a maps reader.w0() back through fromRawValue and throws NullPointerException via
 * !! on null.
 */
package app.adapter2

import app.schema.HideReason
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object ReasonScalarAdapter : a_2<HideReason> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: HideReason
  ): Unit = writeValue(writer, customScalarAdapters, value as HideReason)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      HideReason = HideReason.fromRawValue(reader.w0()!!)

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: HideReason
  ): Unit = writer.F0(value.rawValue)
}
