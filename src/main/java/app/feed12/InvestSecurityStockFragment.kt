/*
 * Holds one security record in snake_case constructor properties and exposes it through the
 * Security interface. Three camelCase overrides forward to snake_case properties. Equals, hashCode
 * and copy stay the data class defaults over all 22 properties.
 */
package app.feed12

import java.util.Calendar

/**
 * Sentiment, onInvestSecurityStock and financials_updated_time are non-null, while
 * onInvestSecurityETF and the other wrapper objects may be null.
 */
data class InvestSecurityStockFragment(
  val __typename: String,
  override val id: String,
  val stat_target: String,
  val slug: String,
  val auth: Security.Auth?,
  val chart: Security.Chart?,
  val currency: String,
  val factsheet: Security.Factsheet?,
  val page: Security.Page?,
  val unlock_expire: Calendar?,
  val share: Security.Share?,
  override val symbol: String,
  override val name: String,
  override val follow: Security.Follow?,
  override val impressionCount: Int,
  override val sentiment: Security.Sentiment,
  val is_adr: Boolean,
  val financials_updated_time: Calendar,
  val tz_offset: String,
  override val stat: Security.Stat?,
  val onInvestSecurityETF: Security.OnInvestSecurityETF?,
  val onInvestSecurityStock: Security.OnInvestSecurityStock
) : Security {
  /**
   * These are custom getters with no backing field, so each read returns the matching constructor
   * property.
   */
  override val statTarget: String get() = stat_target
  override val unlockExpire: Calendar? get() = unlock_expire
  override val financialsUpdatedTime: Calendar get() = financials_updated_time
  /**
   * Replaces the generated toString and lists all 22 properties in declaration order under its own
   * labels.
   */
  override fun toString(): String =
      "InvestSecurityStockInvestSecurityFragment(__typename=$__typename, id=$id, stat_target=$stat_target, slug=$slug, auth=$auth, chart=$chart, currency=$currency, factsheet=$factsheet, page=$page, unlock_expire=$unlock_expire, share=$share, symbol=$symbol, name=$name, follow=$follow, follow_count=$impressionCount, sentiment=$sentiment, is_adr=$is_adr, financials_updated_time=$financials_updated_time, tz_offset=$tz_offset, stat=$stat, onInvestSecurityETF=$onInvestSecurityETF, onInvestSecurityStock=$onInvestSecurityStock)"
}
