/*
 * Implements InvestSecuritySearchFragment for one security record that carries optional ETF and
 * stock branches, either of which may be null. Most properties override the interface. typename,
 * unlockExpire and the two branches are declared without override, so they can be read only
 * through this class. equals, hashCode and toString cover all nine constructor properties.
 */
package app.feed12

import java.util.Calendar

class OtherInvestSecuritySearchFragmentImpl(
  val typename: String,
  override val id: String,
  override val statTarget: String,
  val unlockExpire: Calendar?,
  override val symbol: String,
  override val name: String,
  override val financialsUpdatedTime: Calendar,
  val onInvestSecurityETF: InvestSecuritySearchFragment.OnInvestSecurityEtf?,
  val onInvestSecurityStock: InvestSecuritySearchFragment.OnInvestSecurityStock?,
) : InvestSecuritySearchFragment {
  /**
   * Only this exact class can be equal. Calendar properties are compared with ==, and a null on
   * one side is equal only to a null on the other.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OtherInvestSecuritySearchFragmentImpl) return false
    if (typename != other.typename) return false
    if (id != other.id) return false
    if (statTarget != other.statTarget) return false
    if (unlockExpire != other.unlockExpire) return false
    if (symbol != other.symbol) return false
    if (name != other.name) return false
    if (financialsUpdatedTime != other.financialsUpdatedTime) return false
    if (onInvestSecurityETF != other.onInvestSecurityETF) return false
    if (onInvestSecurityStock != other.onInvestSecurityStock) return false

    return true
  }

  /**
   * Uses the same nine properties as equals, in order, with multiplier 31. Each nullable property
   * contributes 0 when it is null.
   */
  override fun hashCode(): Int {
    var hash = typename.hashCode()
    hash = 31 * hash + id.hashCode()
    hash = 31 * hash + statTarget.hashCode()
    hash = 31 * hash + (unlockExpire?.hashCode() ?: 0)
    hash = 31 * hash + symbol.hashCode()
    hash = 31 * hash + name.hashCode()
    hash = 31 * hash + financialsUpdatedTime.hashCode()
    hash = 31 * hash + (onInvestSecurityETF?.hashCode() ?: 0)
    hash = 31 * hash + (onInvestSecurityStock?.hashCode() ?: 0)
    return hash
  }

  /**
   * The labels use response spellings such as stat_target, unlock_expire and
   * financials_updated_time.
   */
  override fun toString() = "OtherInvestSecuritySearchFragment(__typename=$typename, id=$id," +
      " stat_target=$statTarget, unlock_expire=$unlockExpire, symbol=$symbol, name=$name," +
      " financials_updated_time=$financialsUpdatedTime, onInvestSecurityETF=$onInvestSecurityETF," +
      " onInvestSecurityStock=$onInvestSecurityStock)"
}
