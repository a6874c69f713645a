/*
 * Converts the invest part of an article content fragment between JSON and
 * ArticleContentFragment.Invest. Reading fills three named fields in a loop, then hands the same
 * reader to FinancialsAdapter for the spread financials fragment. Writing emits the three fields
 * in the same order and then lets FinancialsAdapter append its fields without a key of their own.
 */
package app.feed12

import app.adapter2.InvestSecurityArticleSentimentAdapter
import app.schema.InvestSecurityArticleSentiment
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.a_2
import app.coroutine.context.f_2
import r4.JsonReader
import r4.JsonWriter

object InvestFragmentAdapter2 : a_2<ArticleContentFragment.Invest> {
  private val RESPONSE_NAMES = listOf("__typename", "invest_security", "invest_sentiment")

  override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleContentFragment.Invest {
    var __typename: String? = null
    var invest_security: ArticleContentFragment.InvestSecurity? = null
    var invest_sentiment: InvestSecurityArticleSentiment? = null
    while (true) {
      // Branch numbers follow positions in RESPONSE_NAMES; for example, "invest_security" is at
      // index 1, so reordering that list means renumbering here.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.a(reader, customScalarAdapters)
        1 -> invest_security = Adapters.c(InvestSecurityAdapter9, true).a(reader, customScalarAdapters)
        2 -> invest_sentiment = InvestSecurityArticleSentimentAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // the spread fragment is read from the same object
    reader.m()
    val investFinancialsFragment = FinancialsAdapter.a(reader, customScalarAdapters)
    // All three named fields fall back to f_2.a when still null, unlike investFinancialsFragment,
    // which is used just as FinancialsAdapter returns it.
    return ArticleContentFragment.Invest(
        __typename = __typename ?: f_2.a(reader, "__typename"),
        invest_security = invest_security ?: f_2.a(reader, "invest_security"),
        invest_sentiment = invest_sentiment ?: f_2.a(reader, "invest_sentiment")
    , investFinancialsFragment = investFinancialsFragment)
  }

  override fun b(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleContentFragment.Invest) {
    writer.p0("__typename")
    Adapters.StringAdapter.b(writer, customScalarAdapters, value.__typename)
    writer.p0("invest_security")
    Adapters.c(InvestSecurityAdapter9, true).b(writer, customScalarAdapters, value.invest_security)
    writer.p0("invest_sentiment")
    InvestSecurityArticleSentimentAdapter.b(writer, customScalarAdapters, value.invest_sentiment)
    // No p0 call precedes this, so the financials fields sit beside the three named ones rather
    // than under a name. They are also read back in that place.
    FinancialsAdapter.b(writer, customScalarAdapters, value.investFinancialsFragment)
  }
}
