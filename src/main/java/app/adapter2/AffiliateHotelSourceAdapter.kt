/*
 * Maps AffiliateHotelSource to and from its rawValue: a passes the reader's w0 result to
 * fromRawValue, and b delegates to write, which hands rawValue to F0.
 */
package app.adapter2

import app.schema.AffiliateHotelSource
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object AffiliateHotelSourceAdapter : a_2<AffiliateHotelSource> {
  /**
   * The !! makes a null w0 result fail with a NullPointerException.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2): AffiliateHotelSource =
      AffiliateHotelSource.fromRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: AffiliateHotelSource) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: AffiliateHotelSource) {
    writer.F0(value.rawValue)
  }
}
