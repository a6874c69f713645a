/*
 * Writes a SponsorPurchaseTargetAgeInput as optional min and max fields, both through the same
 * b_2.e(b_2.k) adapter, and throws IllegalStateException if asked to read one.
 */
package app.adapter2

import app.schema.SponsorPurchaseTargetAgeInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

object MinMaxInputAdapter : a_2<SponsorPurchaseTargetAgeInput> {
  override fun a(reader: f_2, customScalarAdapters: a0_2): SponsorPurchaseTargetAgeInput =
      throw IllegalStateException("Input type used in output position")

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: SponsorPurchaseTargetAgeInput) =
      write(writer, customScalarAdapters, value)

  /**
   * GenderAgeInputAdapter wraps this adapter for its age field. Min is checked before max, so when
   * both are present min comes first, and when neither is a y0_2.c_2 nothing is written.
   */
  fun write(writer: h_2, customScalarAdapters: a0_2, value: SponsorPurchaseTargetAgeInput) {
    // Optional fields are written only when present.
    if (value.min is y0_2.c_2) {
      writer.p0("min")
      b_2.e(b_2.k).d(writer, customScalarAdapters, value.min)
    }
    if (value.max is y0_2.c_2) {
      writer.p0("max")
      b_2.e(b_2.k).d(writer, customScalarAdapters, value.max)
    }
  }
}
