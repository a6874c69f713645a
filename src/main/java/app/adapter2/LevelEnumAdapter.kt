/*
 * Maps Gender values for a_2: a passes the non-null w0 result to fromRawValue, and b forwards to
 * encode, which writes rawValue through F0.
 */
package app.adapter2

import app.schema.Gender
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object LevelEnumAdapter : a_2<Gender> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      Gender {
    // A null from w0 throws here.
    val rawValue = reader.w0()!!
    return Gender.fromRawValue(rawValue)
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: Gender,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: Gender,
  ) {
    writer.F0(value.rawValue)
  }
}
