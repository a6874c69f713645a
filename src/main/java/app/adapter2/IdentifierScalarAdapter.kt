/*
 * Maps PinAction to and from its rawValue: writeValue hands rawValue to writer.F0, and a turns
 * reader.w0() back into a PinAction with fromRawValue, throwing NullPointerException through !! if
 * the read is null.
 */
package app.adapter2

import app.schema.PinAction
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object IdentifierScalarAdapter : a_2<PinAction> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PinAction
  ): Unit = writeValue(writer, customScalarAdapters, value as PinAction)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      PinAction = PinAction.fromRawValue(reader.w0()!!)

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PinAction
  ): Unit = writer.F0(value.rawValue)
}
