/*
 * Reads and writes the Invest part of ArticleInvestFragment: a required security reference and
 * sentiment, plus an optional update time and optional financials. resolve fills one local per
 * field as selectName reports its position in FIELD_NAMES, checks the two required ones, and then
 * builds the data class. accept forwards to write, which emits all four names in a fixed order.
 */
package app.feed12

import app.adapter2.InvestSecurityArticleSentimentAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import app.schema.InvestSecurityArticleSentiment
import app.util.AbstractQueueBase
import java.util.Calendar

object InvestmentAdapter : Resolver<ArticleInvestFragment.Invest> {
  /**
   * Each position here is a branch number in resolve, so any reordering or insertion must be
   * matched there; for example, invest_sentiment is index 1.
   */
  private val FIELD_NAMES: List<String> = AbstractQueueBase.of(
      "invest_security",
      "invest_sentiment",
      "financials_updated_time",
      "financials"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleInvestFragment.Invest,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleInvestFragment.Invest {
    var invest_security: ArticleInvestFragment.Invest_security? = null
    var invest_sentiment: InvestSecurityArticleSentiment? = null
    var financials_updated_time: Calendar? = null
    var financials: ArticleInvestFragment.Financials? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> invest_security =
            Adapters.obj(IdAdapter5).resolve(reader, customScalarAdapters)!!
        1 -> invest_sentiment = InvestSecurityArticleSentimentAdapter.resolve(reader, customScalarAdapters)!!
        // The date scalar's adapter is taken from customScalarAdapters under DateType.type and
        // wrapped as nullable with no !!, unlike the first two fields, so this value may stay
        // null.
        2 -> financials_updated_time =
            Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader, customScalarAdapters)
        3 -> financials =
            Adapters.nullable(Adapters.obj(FinancialsUnionAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only invest_security and invest_sentiment are checked. financials_updated_time and
    // financials may remain null, for instance when their keys are absent.
    if (invest_security == null) CoroutineFailures.fail(reader, "invest_security")
    if (invest_sentiment == null) CoroutineFailures.fail(reader, "invest_sentiment")
    return app.feed12.ArticleInvestFragment.Invest(
        invest_security = invest_security, 
        invest_sentiment = invest_sentiment, 
        financials_updated_time = financials_updated_time, 
        financials = financials
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleInvestFragment.Invest,
  ) {
    writer.name("invest_security")
    Adapters.obj(IdAdapter5).accept(writer, customScalarAdapters, value.invest_security)

    writer.name("invest_sentiment")
    InvestSecurityArticleSentimentAdapter.write(writer, customScalarAdapters, value.invest_sentiment)
    // Both optional fields are written even when null, through the same nullable wrappers that
    // resolve uses.
    writer.name("financials_updated_time")
    Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).accept(writer, customScalarAdapters,
        value.financials_updated_time)
    writer.name("financials")
    Adapters.nullable(Adapters.obj(FinancialsUnionAdapter, true)).accept(writer, customScalarAdapters,
        value.financials)
  }
}
