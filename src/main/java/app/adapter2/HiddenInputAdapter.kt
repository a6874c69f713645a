/*
 * Writes a HiddenInput, whose single Boolean field hidden is emitted only when it is a y0_2.c_2.
 * Reading throws IllegalStateException.
 */
package app.adapter2

import app.schema.HiddenInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.f_2
import r4.h_2

public object HiddenInputAdapter : a_2<HiddenInput> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: HiddenInput
  ): Unit = writeValue(writer, customScalarAdapters, value as HiddenInput)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      HiddenInput {
    error("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: HiddenInput
  ) {
    // When hidden is not a c_2, writeValue writes nothing at all, not even the key.
    if (value.hidden is y0_2.c_2<*>) {
      writer.p0("hidden")
      b_2.e<Boolean?>(b_2.l).d(writer,
          customScalarAdapters, value.hidden)
    }
  }
}
