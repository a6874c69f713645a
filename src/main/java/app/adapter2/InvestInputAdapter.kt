/*
 * Serializes InvestSecurityArticleInput as invest_security followed by invest_sentiment, and
 * supports writing only. Both fields are written every time. The sentiment value goes through
 * InvestSecurityArticleSentimentAdapter, and a always throws IllegalStateException.
 */
package app.adapter2

import app.schema.InvestSecurityArticleInput
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

public object InvestInputAdapter : a_2<InvestSecurityArticleInput> {
  override fun b(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: InvestSecurityArticleInput
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public override fun a(reader: f_2, customScalarAdapters: a0_2):
      InvestSecurityArticleInput {
    // Reading this input type is rejected outright.
    throw IllegalStateException("Input type used in output position")
  }

  public fun writeValue(
    writer: h_2,
    customScalarAdapters: a0_2,
    value: InvestSecurityArticleInput
  ) {
    // Both fields are written unconditionally and in this order, each name given to p0 immediately
    // before its value.
    writer.p0("invest_security")
    b_2.a.b(writer, customScalarAdapters, value.invest_security)
    writer.p0("invest_sentiment")
    InvestSecurityArticleSentimentAdapter.write(writer, customScalarAdapters, value.invest_sentiment)
  }
}
