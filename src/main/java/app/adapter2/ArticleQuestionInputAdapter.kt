/*
 * Writes SponsorItemSourceInput for the a_2 interface and refuses to read it: a throws
 * IllegalStateException through error. encode checks article and then question and writes each one
 * only when it is a y0_2.c_2.
 */
package app.adapter2

import app.schema.SponsorItemSourceInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

public object ArticleQuestionInputAdapter : a_2<SponsorItemSourceInput> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      SponsorItemSourceInput {
    error("Input type used in output position")
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorItemSourceInput,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorItemSourceInput,
  ) {
    // When neither check matches, encode writes nothing at all, not even an empty pair of keys.
    if (value.article is y0_2.c_2) {
      writer.p0("article")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.article)
    }
    if (value.question is y0_2.c_2) {
      writer.p0("question")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.question)
    }
  }
}
