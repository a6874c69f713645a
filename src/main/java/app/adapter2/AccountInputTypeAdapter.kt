/*
 * Converts AccountInputType to and from its rawValue: a runs the w0 result through fromRawValue,
 * and b forwards to write.
 */
package app.adapter2

import app.schema.AccountInputType
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object AccountInputTypeAdapter : a_2<AccountInputType> {
  override fun a(reader: f_2, customScalarAdapters: a0_2): AccountInputType =
      AccountInputType.fromRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: AccountInputType) =
      write(writer, customScalarAdapters, value)

  /**
   * IdTypeInputAdapter calls this write directly for its type field.
   */
  fun write(writer: h_2, customScalarAdapters: a0_2, value: AccountInputType) {
    writer.F0(value.rawValue)
  }
}
