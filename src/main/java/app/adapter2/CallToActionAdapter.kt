/*
 * Maps CallToAction to and from its rawValue: a runs the w0 result through fromRawValue, and b
 * forwards to write.
 */
package app.adapter2

import app.schema.CallToAction
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object CallToActionAdapter : a_2<CallToAction> {
  /**
   * The !! turns a null w0 result into a NullPointerException.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2): CallToAction =
      CallToAction.fromRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: CallToAction) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: CallToAction) {
    writer.F0(value.rawValue)
  }
}
