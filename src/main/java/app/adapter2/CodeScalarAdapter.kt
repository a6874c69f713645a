/*
 * Maps HideAction to and from its rawValue: writeValue passes rawValue to writer.F0, and a feeds
 * reader.w0() to fromRawValue, where the !! throws NullPointerException on a null read.
 * TargetInputAdapter uses writeValue for its action field.
 */
package app.adapter2

import app.schema.HideAction
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object CodeScalarAdapter : a_2<HideAction> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: HideAction
  ): Unit = writeValue(writer, customScalarAdapters, value as HideAction)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      HideAction = HideAction.fromRawValue(reader.w0()!!)

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: HideAction
  ): Unit = writer.F0(value.rawValue)
}
