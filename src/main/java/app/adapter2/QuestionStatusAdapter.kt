/*
 * Maps QuestionStatus to and from its rawValue: a runs the w0 result through fromRawValue, and b
 * forwards to write.
 */
package app.adapter2

import app.schema.QuestionStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object QuestionStatusAdapter : a_2<QuestionStatus> {
  /**
   * A null from w0 fails at !! with a NullPointerException.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2): QuestionStatus =
      QuestionStatus.fromRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: QuestionStatus) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: QuestionStatus) {
    writer.F0(value.rawValue)
  }
}
