/*
 * Writes a QuestionInput field by field and never reads one. b forwards to write, which emits a
 * field only when it is a y0_2.c_2, so a field holding any other y0_2 kind is left out entirely.
 */
package app.adapter2

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2
import app.schema.QuestionInput

object SearchInputAdapter : a_2<QuestionInput> {
  override fun b(
      writer: h_2,
      customScalarAdapters: a0_2,
      value: QuestionInput
  ) =
      write(writer, customScalarAdapters, value)

  /**
   * Always throws, so this adapter can only be used where a QuestionInput is written.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2): QuestionInput =
      throw IllegalStateException("Input type used in output position")

  fun write(writer: h_2, customScalarAdapters: a0_2,
      value: QuestionInput) {
    // Each name given to p0 comes right before its value's d call. Title, description and location
    // share the b_2.e(b_2.i) adapter.
    if (value.title is y0_2.c_2<*>) {
      writer.p0("title")
      b_2.e(b_2.i)
          .d(writer, customScalarAdapters, value.title)
    }
    if (value.description is y0_2.c_2<*>) {
      writer.p0("description")
      b_2.e(b_2.i)
          .d(writer, customScalarAdapters, value.description)
    }
    if (value.photos is y0_2.c_2<*>) {
      // Photos, article categories and topics share the nested b_2.e(b_2.b(b_2.a(b_2.a))) adapter.
      writer.p0("photos")
      b_2.e(
          b_2.b(b_2.a(b_2.a))).d(writer, customScalarAdapters, value.photos)
    }
    if (value.articleCategories is y0_2.c_2<*>) {
      writer.p0("article_categories")
      b_2.e(b_2.b(b_2.a(b_2.a))).d(writer, customScalarAdapters,
          value.articleCategories)
    }
    if (value.topics is y0_2.c_2<*>) {
      writer.p0("topics")
      b_2.e(b_2.b(b_2.a(b_2.a))).d(writer, customScalarAdapters,
          value.topics)
    }
    if (value.locationId is y0_2.c_2<*>) {
      // The written key differs from the property name here, as it does for article_categories:
      // locationId goes out as "location".
      writer.p0("location")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.locationId)
    }
  }
}
