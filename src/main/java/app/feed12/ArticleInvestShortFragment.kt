/*
 * Holds a short article view of an invested security: its type name, sentiment, the security
 * itself and a financials fragment. The security is typed as the InvestSecurity interface, which
 * three data classes below implement. They all share id and symbol and differ only in which of the
 * two country-bearing branch objects must be present. Each toString prints response field names
 * such as __typename and invest_security rather than the Kotlin property names.
 */
package app.feed12

import app.schema.InvestSecurityArticleSentiment
import app.coroutine.context.n0_2

data class ArticleInvestShortFragment(
  val typename: String,
  val investSentiment: InvestSecurityArticleSentiment,
  val investSecurity: InvestSecurity,
  val investFinancialsFragment: InvestFinancials,
) : n0_2.a_2 {

  override fun toString(): String =
    "ArticleInvestShortFragment(__typename=$typename, invest_sentiment=$investSentiment, invest_security=$investSecurity, investFinancialsFragment=$investFinancialsFragment)"

  interface InvestSecurity {
    val id: String

    val symbol: String
  }

  /**
   * An ETF record must carry its ETF branch, while its stock branch may be null.
   * InvestSecurityStock below reverses this, and OtherInvestSecurity lets both be null.
   */
  data class InvestSecurityETF(
    val typename: String,
    override val id: String,
    override val symbol: String,
    val onInvestSecurityETF: OnInvestSecurityETF,
    val onInvestSecurityStock: OnInvestSecurityStock?,
  ) : InvestSecurity {
    override fun toString(): String =
      "InvestSecurityETFInvest_security(__typename=$typename, id=$id, symbol=$symbol, onInvestSecurityETF=$onInvestSecurityETF, onInvestSecurityStock=$onInvestSecurityStock)"
  }

  data class InvestSecurityStock(
    val typename: String,
    override val id: String,
    override val symbol: String,
    val onInvestSecurityETF: OnInvestSecurityETF?,
    val onInvestSecurityStock: OnInvestSecurityStock,
  ) : InvestSecurity {
    override fun toString(): String =
      "InvestSecurityStockInvest_security(__typename=$typename, id=$id, symbol=$symbol, onInvestSecurityETF=$onInvestSecurityETF, onInvestSecurityStock=$onInvestSecurityStock)"
  }

  data class OtherInvestSecurity(
    val typename: String,
    override val id: String,
    override val symbol: String,
    val onInvestSecurityETF: OnInvestSecurityETF?,
    val onInvestSecurityStock: OnInvestSecurityStock?,
  ) : InvestSecurity {
    /**
     * The logged label is OtherInvest_security, not the class name, so log searches must use this
     * text.
     */
    override fun toString(): String =
      "OtherInvest_security(__typename=$typename, id=$id, symbol=$symbol, onInvestSecurityETF=$onInvestSecurityETF, onInvestSecurityStock=$onInvestSecurityStock)"
  }

  data class OnInvestSecurityStock(
    val country: String,
  )

  data class OnInvestSecurityETF(
    val country: String,
  )
}
