/*
 * Converts Id to and from its rawValue: writeValue passes rawValue to writer.F0, and a maps
 * reader.w0() back with fromRawValue, throwing NullPointerException via !! on null.
 */
package app.adapter2

import app.schema.Id
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object ValueScalarAdapter : a_2<Id> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: Id
  ): Unit = writeValue(writer, customScalarAdapters, value as Id)

  public override fun a(reader: f_2, customScalarAdapters: a0_2): Id =
      Id.fromRawValue(reader.w0()!!)

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: Id
  ): Unit = writer.F0(value.rawValue)
}
