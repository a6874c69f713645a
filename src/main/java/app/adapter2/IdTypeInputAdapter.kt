/*
 * Writes an AccountInput as an id field followed by a type field, and throws IllegalStateException
 * if asked to read one.
 */
package app.adapter2

import app.schema.AccountInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

object IdTypeInputAdapter : a_2<AccountInput> {
  override fun a(reader: f_2, customScalarAdapters: a0_2): AccountInput =
      throw IllegalStateException("Input type used in output position")

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: AccountInput) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: AccountInput) {
    // Both fields are written on every call, with no presence check.
    writer.p0("id")
    b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("type")
    // The type goes straight to AccountInputTypeAdapter.write, which passes its rawValue to F0.
    AccountInputTypeAdapter.write(writer, customScalarAdapters, value.type)
  }
}
