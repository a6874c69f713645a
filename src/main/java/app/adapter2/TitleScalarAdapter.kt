/*
 * Converts PrototypeOperation to and from its rawValue. writeValue passes rawValue to writer.F0. a
 * reads reader.w0(), throws NullPointerException through !! if it is null, and maps it with
 * fromRawValue.
 */
package app.adapter2

import app.schema.PrototypeOperation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object TitleScalarAdapter : a_2<PrototypeOperation> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PrototypeOperation
  ): Unit = writeValue(writer, customScalarAdapters, value as PrototypeOperation)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      PrototypeOperation = PrototypeOperation.fromRawValue(reader.w0()!!)

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PrototypeOperation
  ): Unit = writer.F0(value.rawValue)
}
