/*
 * Converts CardIssuer to and from its rawValue: writeValue hands rawValue to writer.F0, and a
 * reads reader.w0(), which the !! requires to be non-null, and maps it with fromRawValue.
 */
package app.adapter2

import app.schema.CardIssuer
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object NameScalarAdapter : a_2<CardIssuer> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: CardIssuer
  ): Unit = writeValue(writer, customScalarAdapters, value as CardIssuer)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      CardIssuer = CardIssuer.fromRawValue(reader.w0()!!)

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: CardIssuer
  ): Unit = writer.F0(value.rawValue)
}
