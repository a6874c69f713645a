/*
 * Maps SponsorItemUnit to and from its rawValue: b delegates to writeValue, which hands rawValue
 * to writer.F0, and a converts reader.w0() with fromRawValue after !! rejects a null read.
 */
package app.adapter2

import app.schema.SponsorItemUnit
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object TokenScalarAdapter : a_2<SponsorItemUnit> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorItemUnit
  ): Unit = writeValue(writer, customScalarAdapters, value as SponsorItemUnit)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      SponsorItemUnit = SponsorItemUnit.fromRawValue(reader.w0()!!)

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorItemUnit
  ): Unit = writer.F0(value.rawValue)
}
