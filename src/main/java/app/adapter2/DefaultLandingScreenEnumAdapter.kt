/*
 * Converts DefaultLandingScreenEnum to and from its rawValue: a passes the w0 result to
 * fromRawValue, and b delegates to write, which hands rawValue to F0.
 */
package app.adapter2

import app.schema.DefaultLandingScreenEnum
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object DefaultLandingScreenEnumAdapter : a_2<DefaultLandingScreenEnum> {
  /**
   * A null w0 result fails at !! before fromRawValue is reached.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2): DefaultLandingScreenEnum =
      DefaultLandingScreenEnum.fromRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: DefaultLandingScreenEnum) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: DefaultLandingScreenEnum) {
    writer.F0(value.rawValue)
  }
}
