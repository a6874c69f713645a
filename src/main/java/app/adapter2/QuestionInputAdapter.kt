/*
 * Serializes QuestionVoteInput as question followed by action, and supports writing only. Both
 * fields are always written. The action is encoded by QuestionVoteActionAdapter, and a always
 * throws IllegalStateException.
 */
package app.adapter2

import app.schema.QuestionVoteInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object QuestionInputAdapter : a_2<QuestionVoteInput> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: QuestionVoteInput
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      QuestionVoteInput {
    // Reading this input type is rejected at once.
    throw IllegalStateException("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: QuestionVoteInput
  ) {
    // There are no presence checks, so both fields appear in every output, in this order.
    writer.p0("question")
    b_2.a.b(writer, customScalarAdapters, value.question)
    writer.p0("action")
    QuestionVoteActionAdapter.write(writer, customScalarAdapters, value.action)
  }
}
