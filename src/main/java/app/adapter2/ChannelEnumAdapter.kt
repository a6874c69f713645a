/*
 * Converts SponsorFormat values for a_2: a runs the non-null w0 result through
 * SponsorFormat.fromRawValue, and b forwards to encode, which passes rawValue to F0.
 */
package app.adapter2

import app.schema.SponsorFormat
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object ChannelEnumAdapter : a_2<SponsorFormat> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      SponsorFormat {
    // The !! rejects a null read before fromRawValue is called.
    val rawValue = reader.w0()!!
    return SponsorFormat.fromRawValue(rawValue)
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorFormat,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorFormat,
  ) {
    writer.F0(value.rawValue)
  }
}
