/*
 * Maps BusinessAdminStatus values for a_2: a takes the non-null result of reader.w0 and resolves
 * it with fromRawValue, and encode writes value.rawValue through writer.F0.
 */
package app.adapter2

import app.schema.BusinessAdminStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object CategoryEnumAdapter : a_2<BusinessAdminStatus> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      BusinessAdminStatus {
    // A null from w0 stops here with NullPointerException.
    val rawValue = reader.w0()!!
    return BusinessAdminStatus.fromRawValue(rawValue)
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: BusinessAdminStatus,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: BusinessAdminStatus,
  ) {
    writer.F0(value.rawValue)
  }
}
