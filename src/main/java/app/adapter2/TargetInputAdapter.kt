/*
 * Writes a HideInput and throws IllegalStateException on read. target and action are always
 * written in that order: target goes through b_2.a, and action is written as a HideAction raw
 * value by CodeScalarAdapter.writeValue.
 */
package app.adapter2

import app.schema.HideInput
import app.schema.HideReason
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

public object TargetInputAdapter : a_2<HideInput> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: HideInput
  ): Unit = writeValue(writer, customScalarAdapters, value as HideInput)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      HideInput {
    error("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: HideInput
  ) {
    writer.p0("target")
    b_2.a.b(writer, customScalarAdapters, value.target)
    writer.p0("action")
    CodeScalarAdapter.writeValue(writer, customScalarAdapters, value.action)
    // reason is optional: only a y0_2.c_2 reason adds the key. Its value then goes through
    // ReasonScalarAdapter inside the b_2.b and b_2.e wrappers.
    if (value.reason is y0_2.c_2<*>) {
      writer.p0("reason")
      b_2.e<HideReason?>(b_2.b<HideReason>(ReasonScalarAdapter))
          .d(writer, customScalarAdapters, value.reason)
    }
  }
}
