/*
 * Declares the Asset sealed interface, which extends n4.n0_2.a_2, together with the nested data
 * classes that hold its sub-objects. Of its properties, only rank is a non-null primitive. Nested
 * objects such as page, stat and follow are typed by the data classes declared inside it.
 */
package app.feed12

import app.schema.FollowAction
import java.util.Calendar

/**
 * Because the interface is sealed, its implementations must sit in the same module and package.
 */
sealed interface Asset: n4.n0_2.a_2 {
  val share: Share?

  val type: String?

  val updatedAt: Calendar?

  val countryHq: String?

  val createdAt: Calendar?

  val displayName: String?

  val currency: String?

  val name: String?

  val slug: String?

  val id: String?

  val page: Page?

  val rank: Int

  val ticker: String?

  val factsheet: Factsheet?

  val follow: Follow?

  val sentiment: Sentiment?

  val chart: Chart?

  val auth: Auth?

  val stat: Stat?

  data class OnInvestSecurityStock(
    val market: String,
    val previous_close: Double?,
    val market_cap: Double?,
    val price_to_earning: Double?,
    val dividend_yield: Double?,
    val country: String,
    val country_hq: String?,
    val disclaimer_brief: String?,
    val disclaimer_legal: String?,
  )

  /**
   * Has the same fields as the stock class except that nav takes the place of price_to_earning. In
   * both classes, market and country are required.
   */
  data class OnInvestSecurityETF(
    val market: String,
    val previous_close: Double?,
    val market_cap: Double?,
    val nav: Double?,
    val dividend_yield: Double?,
    val country: String,
    val country_hq: String?,
    val disclaimer_brief: String?,
    val disclaimer_legal: String?,
  )

  data class Share(
    val url: String?,
  )

  data class Page(
    val id: String,
    val profile: Profile?,
  )

  data class Profile(
    val website: String?,
  )

  /**
   * A Stat cannot exist without a Click, but its impression count may be null.
   */
  data class Stat(
    val impression: Int?,
    val click: Click,
  )

  data class Click(
    val share: Int?,
  )

  data class Factsheet(
    val url: String,
  )

  /**
   * Every Follow carries an action, while notification is optional.
   */
  data class Follow(
    val notification: Boolean?,
    val action: FollowAction,
  )

  /**
   * No range is enforced here for bearish_to_bullish.
   */
  data class Sentiment(
    val bearish_to_bullish: Double,
  )

  data class Chart(
    val url: String,
  )

  data class Auth(
    val can_analyze: Boolean,
  )
}
