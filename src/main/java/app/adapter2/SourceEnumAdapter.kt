/*
 * Converts PhotoDisplay values for a_2: a maps the non-null w0 result through fromRawValue, and b
 * forwards to encode, which writes value.rawValue via F0.
 */
package app.adapter2

import app.schema.PhotoDisplay
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object SourceEnumAdapter : a_2<PhotoDisplay> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      PhotoDisplay {
    // A null from w0 throws NullPointerException here.
    val rawValue = reader.w0()!!
    return PhotoDisplay.fromRawValue(rawValue)
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PhotoDisplay,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PhotoDisplay,
  ) {
    writer.F0(value.rawValue)
  }
}
