/*
 * Converts SponsorPurchaseSummaryStatus to and from its rawValue: b forwards to write, which
 * passes rawValue to F0, and a reads through findByRawValue.
 */
package app.adapter2

import app.schema.SponsorPurchaseSummaryStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object SponsorPurchaseSummaryStatusAdapter : a_2<SponsorPurchaseSummaryStatus> {
  /**
   * Unlike the other enum adapters here, this one calls findByRawValue rather than fromRawValue; a
   * null w0 result still fails at !!.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2): SponsorPurchaseSummaryStatus =
      SponsorPurchaseSummaryStatus.findByRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: SponsorPurchaseSummaryStatus) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: SponsorPurchaseSummaryStatus) {
    writer.F0(value.rawValue)
  }
}
