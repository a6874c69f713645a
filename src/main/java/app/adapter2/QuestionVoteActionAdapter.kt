/*
 * Maps QuestionVoteAction to and from its rawValue: a sends the w0 result through fromRawValue,
 * and b forwards to write.
 */
package app.adapter2

import app.schema.QuestionVoteAction
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object QuestionVoteActionAdapter : a_2<QuestionVoteAction> {
  /**
   * The !! makes a null w0 result throw before fromRawValue runs.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2): QuestionVoteAction =
      QuestionVoteAction.fromRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: QuestionVoteAction) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: QuestionVoteAction) {
    writer.F0(value.rawValue)
  }
}
