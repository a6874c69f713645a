/*
 * Maps PhotoSize to and from its rawValue: writeValue passes rawValue to writer.F0, and a maps
 * reader.w0() back with fromRawValue, where the !! throws NullPointerException on a null read.
 */
package app.adapter2

import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object KeyScalarAdapter : a_2<PhotoSize> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PhotoSize
  ): Unit = writeValue(writer, customScalarAdapters, value as PhotoSize)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      PhotoSize = PhotoSize.fromRawValue(reader.w0()!!)

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PhotoSize
  ): Unit = writer.F0(value.rawValue)
}
