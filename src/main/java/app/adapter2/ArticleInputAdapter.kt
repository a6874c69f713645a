/*
 * Serializes ArticleInput in one direction only: a always throws IllegalStateException, and write
 * emits article through the b_2.e(b_2.i) adapter when the value is a y0_2.c_2.
 */
package app.adapter2

import app.schema.ArticleInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

object ArticleInputAdapter : a_2<ArticleInput> {
  /**
   * Reading is unsupported, so any attempt to parse this type fails at once.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2): ArticleInput =
      throw IllegalStateException("Input type used in output position")

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: ArticleInput) =
      write(writer, customScalarAdapters, value)

  /**
   * QuantityTargetInputAdapter reaches this through b_2.d for its target field; an article that is
   * not a y0_2.c_2 makes write output nothing.
   */
  fun write(writer: h_2, customScalarAdapters: a0_2, value: ArticleInput) {
    // The optional field is written only when present.
    if (value.article is y0_2.c_2<*>) {
      writer.p0("article")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.article)
    }
  }
}
