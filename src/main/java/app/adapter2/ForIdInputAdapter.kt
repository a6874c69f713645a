/*
 * Writes PaymentInput and throws from a, so it is used only for writing. encode emits for and then
 * id on every call, with no presence checks.
 */
package app.adapter2

import app.schema.PaymentInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object ForIdInputAdapter : a_2<PaymentInput> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      PaymentInput {
    error("Input type used in output position")
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PaymentInput,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PaymentInput,
  ) {
    // Key "for" is encoded through ScalarValueAdapterTwelve.toJson rather than a b_2 adapter.
    writer.p0("for")
    ScalarValueAdapterTwelve.toJson(writer, customScalarAdapters, value.`for`)
    writer.p0("id")
    // id is written unconditionally through b_2.a, so every encoded PaymentInput contains both
    // keys.
    b_2.a.b(writer, customScalarAdapters, value.id)
  }
}
