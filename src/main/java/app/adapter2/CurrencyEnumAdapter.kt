/*
 * Handles BusinessRole values for a_2: a resolves the non-null w0 result through fromRawValue, and
 * encode writes value.rawValue with F0.
 */
package app.adapter2

import app.schema.BusinessRole
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object CurrencyEnumAdapter : a_2<BusinessRole> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      BusinessRole {
    // A null result from w0 throws NullPointerException here.
    val rawValue = reader.w0()!!
    return BusinessRole.fromRawValue(rawValue)
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: BusinessRole,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: BusinessRole,
  ) {
    writer.F0(value.rawValue)
  }
}
