/*
 * Converts QuestionSubscribeAction to and from its rawValue: a passes the w0 result to
 * fromRawValue, and b delegates to write.
 */
package app.adapter2

import app.schema.QuestionSubscribeAction
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object QuestionSubscribeActionAdapter : a_2<QuestionSubscribeAction> {
  override fun a(reader: f_2, customScalarAdapters: a0_2): QuestionSubscribeAction =
      QuestionSubscribeAction.fromRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: QuestionSubscribeAction) =
      write(writer, customScalarAdapters, value)

  /**
   * QuestionActionInputAdapter calls this write directly for its action field, bypassing b.
   */
  fun write(writer: h_2, customScalarAdapters: a0_2, value: QuestionSubscribeAction) {
    writer.F0(value.rawValue)
  }
}
