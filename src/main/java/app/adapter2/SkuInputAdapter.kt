/*
 * Writes an IapOrderGoogleInput as two required fields and throws IllegalStateException on read.
 */
package app.adapter2

import app.schema.IapOrderGoogleInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object SkuInputAdapter : a_2<IapOrderGoogleInput> {
  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: IapOrderGoogleInput
  ): Unit = writeValue(writer, customScalarAdapters, value as IapOrderGoogleInput)

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      IapOrderGoogleInput {
    error("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: IapOrderGoogleInput
  ) {
    writer.p0("token")
    // token and sku share this one adapter, which is held once in a local. Both fields are always
    // written, token first, with no y0_2.c_2 check, so neither field can be left out.
    val adapter = b_2.a
    adapter.b(writer, customScalarAdapters, value.token)
    writer.p0("sku")
    adapter.b(writer, customScalarAdapters, value.sku)
  }
}
