/*
 * Holds the ETF variant of a security fragment and implements Security through its constructor
 * properties. equals, hashCode and toString each cover the same 22 properties in the same order.
 * Two instances are equal exactly when every property is equal, and equal instances hash alike.
 */
package app.feed12

import java.util.Calendar

class InvestSecurityEtfFragment2(
  val typename: String,
  override val id: String,
  override val statTarget: String,
  val slug: String,
  val auth: Security.Auth?,
  val chart: Security.Chart?,
  val currency: String,
  val factsheet: Security.Factsheet?,
  val page: Security.Page?,
  override val unlockExpire: Calendar?,
  val share: Security.Share?,
  override val symbol: String,
  override val name: String,
  override val follow: Security.Follow?,
  val followCount: Int,
  override val sentiment: Security.Sentiment,
  val isAdr: Boolean,
  override val financialsUpdatedTime: Calendar,
  val tzOffset: String,
  override val stat: Security.Stat?,
  val onInvestSecurityETF: Security.OnInvestSecurityETF,
  val onInvestSecurityStock: Security.OnInvestSecurityStock?,
) : Security {
  /**
   * This value is not stored separately: it reads followCount, so the two always report the same
   * number.
   */
  override val impressionCount: Int get() = followCount

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InvestSecurityEtfFragment2) return false

    if (typename != other.typename) return false
    if (id != other.id) return false
    if (statTarget != other.statTarget) return false
    if (slug != other.slug) return false
    if (auth != other.auth) return false
    if (chart != other.chart) return false
    if (currency != other.currency) return false
    if (factsheet != other.factsheet) return false
    if (page != other.page) return false
    // Calendar equality compares the time zone and other calendar settings as well as the instant.
    // The same moment held in two zones therefore counts as different here, and the same applies
    // to financialsUpdatedTime below.
    if (unlockExpire != other.unlockExpire) return false
    if (share != other.share) return false
    if (symbol != other.symbol) return false
    if (name != other.name) return false
    if (follow != other.follow) return false
    if (followCount != other.followCount) return false
    if (sentiment != other.sentiment) return false
    if (isAdr != other.isAdr) return false
    if (financialsUpdatedTime != other.financialsUpdatedTime) return false
    if (tzOffset != other.tzOffset) return false
    if (stat != other.stat) return false
    if (onInvestSecurityETF != other.onInvestSecurityETF) return false
    if (onInvestSecurityStock != other.onInvestSecurityStock) return false

    return true
  }

  /**
   * Folds each property in with the usual multiply-by-31 step. A null nullable property adds 0 but
   * still shifts the result. For example, if typename hashes to 3 and id hashes to 5, the first
   * two steps give 3 and then 31 * 3 + 5 = 98.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + statTarget.hashCode()
    result = 31 * result + slug.hashCode()
    result = 31 * result + (auth?.hashCode() ?: 0)
    result = 31 * result + (chart?.hashCode() ?: 0)
    result = 31 * result + currency.hashCode()
    result = 31 * result + (factsheet?.hashCode() ?: 0)
    result = 31 * result + (page?.hashCode() ?: 0)
    result = 31 * result + (unlockExpire?.hashCode() ?: 0)
    result = 31 * result + (share?.hashCode() ?: 0)
    result = 31 * result + symbol.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + (follow?.hashCode() ?: 0)
    result = 31 * result + followCount
    result = 31 * result + sentiment.hashCode()
    // Boolean.hashCode gives 1231 for true and 1237 for false.
    result = 31 * result + isAdr.hashCode()
    result = 31 * result + financialsUpdatedTime.hashCode()
    result = 31 * result + tzOffset.hashCode()
    result = 31 * result + (stat?.hashCode() ?: 0)
    result = 31 * result + onInvestSecurityETF.hashCode()
    result = 31 * result + (onInvestSecurityStock?.hashCode() ?: 0)
    return result
  }

  /**
   * The output uses a different type label and the snake_case response keys, not the Kotlin
   * property names. When a property is added, update this string along with equals and hashCode so
   * all three stay in step.
   */
  override fun toString(): String =
      "InvestSecurityETFInvestSecurityFragment(__typename=$typename, id=$id, stat_target=$statTarget, slug=$slug, auth=$auth, chart=$chart, currency=$currency, factsheet=$factsheet, page=$page, unlock_expire=$unlockExpire, share=$share, symbol=$symbol, name=$name, follow=$follow, follow_count=$followCount, sentiment=$sentiment, is_adr=$isAdr, financials_updated_time=$financialsUpdatedTime, tz_offset=$tzOffset, stat=$stat, onInvestSecurityETF=$onInvestSecurityETF, onInvestSecurityStock=$onInvestSecurityStock)"
}
