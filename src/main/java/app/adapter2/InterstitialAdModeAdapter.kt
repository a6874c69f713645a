/*
 * Converts InterstitialAdMode to and from its rawValue: a runs the w0 result through fromRawValue,
 * and b delegates to write.
 */
package app.adapter2

import app.schema.InterstitialAdMode
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object InterstitialAdModeAdapter : a_2<InterstitialAdMode> {
  /**
   * The !! makes a null from w0 throw before fromRawValue is called.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2): InterstitialAdMode =
      InterstitialAdMode.fromRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: InterstitialAdMode) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: InterstitialAdMode) {
    writer.F0(value.rawValue)
  }
}
