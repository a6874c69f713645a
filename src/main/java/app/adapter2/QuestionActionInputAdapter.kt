/*
 * Writes a QuestionSubscribeInput as a question field followed by an action field; the read method
 * a always throws.
 */
package app.adapter2

import app.schema.QuestionSubscribeInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

object QuestionActionInputAdapter : a_2<QuestionSubscribeInput> {
  override fun a(reader: f_2, customScalarAdapters: a0_2): QuestionSubscribeInput =
      throw IllegalStateException("Input type used in output position")

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: QuestionSubscribeInput) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: QuestionSubscribeInput) {
    writer.p0("question")
    // The question value goes through b_2.a, the same adapter IdTypeInputAdapter uses for its id.
    b_2.a.b(writer, customScalarAdapters, value.question)
    writer.p0("action")
    // The action is written by calling QuestionSubscribeActionAdapter.write directly, which gives
    // its rawValue to F0.
    QuestionSubscribeActionAdapter.write(writer, customScalarAdapters, value.action)
  }
}
