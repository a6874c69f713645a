/*
 * Handles PaymentStatus values for a_2: a resolves the non-null w0 result through fromRawValue,
 * and encode writes value.rawValue with F0.
 */
package app.adapter2

import app.schema.PaymentStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object LocaleEnumAdapter : a_2<PaymentStatus> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      PaymentStatus {
    // The !! makes a null result from w0 throw NullPointerException before fromRawValue.
    val rawValue = reader.w0()!!
    return PaymentStatus.fromRawValue(rawValue)
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PaymentStatus,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: PaymentStatus,
  ) {
    writer.F0(value.rawValue)
  }
}
