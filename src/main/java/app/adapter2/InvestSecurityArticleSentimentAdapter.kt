/*
 * Converts InvestSecurityArticleSentiment to and from its rawValue: a feeds the w0 result to
 * fromRawValue, and b forwards to write, which passes rawValue to F0.
 */
package app.adapter2

import app.schema.InvestSecurityArticleSentiment
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.f_2
import r4.h_2

object InvestSecurityArticleSentimentAdapter : a_2<InvestSecurityArticleSentiment> {
  /**
   * The !! turns a null from w0 into a NullPointerException before fromRawValue is reached.
   */
  override fun a(reader: f_2, customScalarAdapters: a0_2): InvestSecurityArticleSentiment =
      InvestSecurityArticleSentiment.fromRawValue(reader.w0()!!)

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: InvestSecurityArticleSentiment) =
      write(writer, customScalarAdapters, value)

  fun write(writer: h_2, customScalarAdapters: a0_2, value: InvestSecurityArticleSentiment) {
    writer.F0(value.rawValue)
  }
}
