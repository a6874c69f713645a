/*
 * Maps CompatibilityStatus to and from its rawValue. b delegates to writeValue, which passes
 * rawValue to writer.F0. a reads reader.w0(), throws NullPointerException via !! on null, and
 * otherwise converts it with fromRawValue.
 */
package app.adapter2

import app.schema.CompatibilityStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object PhotoScalarAdapter : a_2<CompatibilityStatus> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: CompatibilityStatus
  ): Unit = writeValue(writer, customScalarAdapters, value as CompatibilityStatus)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      CompatibilityStatus = CompatibilityStatus.fromRawValue(reader.w0()!!)

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: CompatibilityStatus
  ): Unit = writer.F0(value.rawValue)
}
