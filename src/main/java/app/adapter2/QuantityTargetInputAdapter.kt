/*
 * Writes a DiamondTransferInput as quantity, then target, then an optional anonymous field; the
 * read method a always throws IllegalStateException.
 */
package app.adapter2

import app.schema.DiamondTransferInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

object QuantityTargetInputAdapter : a_2<DiamondTransferInput> {
  override fun a(reader: f_2, customScalarAdapters: a0_2): DiamondTransferInput =
      throw IllegalStateException("Input type used in output position")

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: DiamondTransferInput) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: DiamondTransferInput) {
    // Quantity and target have no presence check and are written on every call.
    writer.p0("quantity")
    b_2.b.b(writer, customScalarAdapters, value.quantity)
    writer.p0("target")
    // The target's fields come from ArticleInputAdapter.write, reached through the b_2.d wrapper,
    // so they depend on whether that input's article is present.
    b_2.d(ArticleInputAdapter, false, 1, null).b(writer, customScalarAdapters, value.target)
    // The optional field is written only when present.
    if (value.anonymous is y0_2.c_2<*>) {
      // When present, anonymous always follows quantity and target.
      writer.p0("anonymous")
      b_2.e(b_2.f).d(writer, customScalarAdapters, value.anonymous)
    }
  }
}
