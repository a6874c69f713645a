/*
 * Writes a SponsorPurchaseCtaInput and throws IllegalStateException if asked to read one. action
 * is always written first, through ActionValueAdapter.writeValue, and content follows only when it
 * is a y0_2.c_2. BudgetInputAdapter reaches this object through its cta field.
 */
package app.adapter2

import app.schema.SponsorPurchaseCtaInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

public object ContentActionAdapter : a_2<SponsorPurchaseCtaInput> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorPurchaseCtaInput
  ): Unit = writeValue(writer, customScalarAdapters, value as SponsorPurchaseCtaInput)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      SponsorPurchaseCtaInput {
    error("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorPurchaseCtaInput
  ) {
    writer.p0("action")
    ActionValueAdapter.writeValue(writer, customScalarAdapters, value.action)
    // A content that is not a c_2 leaves the output with the action key alone.
    if (value.content is y0_2.c_2<*>) {
      writer.p0("content")
      b_2.e<String?>(b_2.i).d(writer, customScalarAdapters,
          value.content)
    }
  }
}
