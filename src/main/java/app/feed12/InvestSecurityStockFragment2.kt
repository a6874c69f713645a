package app.feed12

import java.util.Calendar

/**
 * A stock search result: its stock part is always set; the ETF part only when the type also matches
 * InvestSecurityETF.
 */
data class InvestSecurityStockFragment2(
  val typename: String,
  override val id: String,
  override val statTarget: String,
  val unlockExpire: Calendar?,
  override val symbol: String,
  override val name: String,
  override val financialsUpdatedTime: Calendar,
  val onInvestSecurityETF: InvestSecuritySearchFragment.OnInvestSecurityEtf?,
  val onInvestSecurityStock: InvestSecuritySearchFragment.OnInvestSecurityStock,
) : InvestSecuritySearchFragment
