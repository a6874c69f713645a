/*
 * Converts SponsorInvoiceStatus values for a_2: a maps the non-null w0 result through
 * fromRawValue, and encode writes value.rawValue via F0.
 */
package app.adapter2

import app.schema.SponsorInvoiceStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

public object KindEnumAdapter : a_2<SponsorInvoiceStatus> {
  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      SponsorInvoiceStatus {
    // The !! turns a null read into NullPointerException before any lookup runs.
    val rawValue = reader.w0()!!
    return SponsorInvoiceStatus.fromRawValue(rawValue)
  }

  public override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorInvoiceStatus,
  ): Unit = encode(writer, customScalarAdapters, value)

  public fun encode(
    writer: h_2,
    customScalarAdapters: a0_2,
    `value`: SponsorInvoiceStatus,
  ) {
    writer.F0(value.rawValue)
  }
}
