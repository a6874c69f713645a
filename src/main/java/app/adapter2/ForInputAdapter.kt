/*
 * Encodes PaymentPayForInput, which has one field, and throws IllegalStateException from a. encode
 * always writes the for key followed by its value, with no branch that can leave the field out.
 */
package app.adapter2

import app.schema.PaymentPayForInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object ForInputAdapter : a_2<PaymentPayForInput> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      PaymentPayForInput {
    error("Input type used in output position")
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PaymentPayForInput,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PaymentPayForInput,
  ) {
    // Key "for" goes through the same ScalarValueAdapterTwelve.toJson used by ForIdInputAdapter.
    writer.p0("for")
    // Because there is no y0_2.c_2 check here, value.`for` is written as it stands whatever it
    // holds.
    ScalarValueAdapterTwelve.toJson(writer, customScalarAdapters, value.`for`)
  }
}
