/*
 * Holds one stock search result: the InvestSecuritySearchFragment fields, plus __typename, an
 * optional unlock_expire date, an optional ETF part and a required stock part.
 */
package app.feed12

import app.feed12.InvestSecuritySearchFragment.OnInvestSecurityStock

import app.feed12.InvestSecuritySearchFragment.OnInvestSecurityEtf
import java.util.Calendar

data class InvestSecurityStockInvestSecuritySearchFragment(
  val __typename: String,
  override val id: String,
  override val statTarget: String,
  val unlock_expire: Calendar?,
  override val symbol: String,
  override val name: String,
  override val financialsUpdatedTime: Calendar,
  val onInvestSecurityETF: OnInvestSecurityEtf?,
  val onInvestSecurityStock: OnInvestSecurityStock,
) : InvestSecuritySearchFragment
