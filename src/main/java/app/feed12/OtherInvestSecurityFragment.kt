/*
 * Holds one security record as a data class implementing app.feed12.Security. It keeps the
 * snake_case constructor properties and maps several of them onto the interface's camelCase
 * members through getters. Each getter reads the stored field on every call, so it always returns
 * the constructor value.
 */
package app.feed12

import java.util.Calendar

data class OtherInvestSecurityFragment(
  val __typename: String,
  override val id: String,
  val stat_target: String,
  val slug: String,
  val auth: app.feed12.Security.Auth?,
  val chart: app.feed12.Security.Chart?,
  val currency: String,
  val factsheet: app.feed12.Security.Factsheet?,
  val page: app.feed12.Security.Page?,
  val unlock_expire: Calendar?,
  val share: app.feed12.Security.Share?,
  override val symbol: String,
  override val name: String,
  override val follow: app.feed12.Security.Follow?,
  val follow_count: Int,
  override val sentiment: app.feed12.Security.Sentiment,
  val is_adr: Boolean,
  val financials_updated_time: Calendar,
  val tz_offset: String,
  override val stat: app.feed12.Security.Stat?,
  val onInvestSecurityETF: app.feed12.Security.OnInvestSecurityETF?,
  val onInvestSecurityStock: app.feed12.Security.OnInvestSecurityStock?,
) : app.feed12.Security {
  override val statTarget: String get() = stat_target
  override val unlockExpire: Calendar? get() = unlock_expire
  /**
   * impressionCount returns follow_count and has no field of its own. For example, a record built
   * with follow_count = 12 reports impressionCount as 12.
   */
  override val impressionCount: Int get() = follow_count
  override val financialsUpdatedTime: Calendar get() = financials_updated_time
}
