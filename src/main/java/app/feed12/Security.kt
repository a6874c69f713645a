/*
 * Declares the read-only shape of a security record as a sealed interface extending n4.n0_2.a_2.
 * The nested data classes hold its follow state, stats, sentiment, links and the ETF- and
 * stock-specific details.
 */
package app.feed12

import app.schema.FollowAction
import java.util.Calendar

/**
 * Read-only view of a security record. Every property is non-null except unlockExpire, follow and stat.
 */
sealed interface Security : n4.n0_2.a_2 {
    val id: String
    val name: String
    val symbol: String
    val statTarget: String
    val follow: Follow?
    val impressionCount: Int
    val sentiment: Sentiment
    val financialsUpdatedTime: Calendar
    val unlockExpire: Calendar?
    val stat: Stat?

    data class Follow(
        val notification: Boolean?,
        val action: FollowAction
    )

    /**
     * impression may be null even though impressionCount is a plain Int.
     */
    data class Stat(
        val impression: Int?,
        val click: Click
    )

    /**
     * Click.share is nullable, so a Stat can hold a click object with no share count.
     */
    data class Click(
        val share: Int?
    )

    /**
     * bearish_to_bullish is a plain non-null Double, and like the other nested fields it keeps its
     * snake_case name.
     */
    data class Sentiment(
        val bearish_to_bullish: Double
    )

    data class Page(
        val id: String,
        val profile: Profile?
    )

    data class Profile(
        val website: String?
    )

    data class Factsheet(
        val url: String
    )

    data class Chart(
        val url: String
    )

    data class Share(
        val url: String?
    )

    data class Auth(
        val can_analyze: Boolean
    )

    data class OnInvestSecurityETF(
        val market: String,
        val previous_close: Double?,
        val market_cap: Double?,
        val nav: Double?,
        val dividend_yield: Double?,
        val country: String,
        val country_hq: String?
    )

    /**
     * Compared with OnInvestSecurityETF, this class has price_to_earning instead of nav; market
     * and country are required in both.
     */
    data class OnInvestSecurityStock(
        val market: String,
        val previous_close: Double?,
        val market_cap: Double?,
        val price_to_earning: Double?,
        val dividend_yield: Double?,
        val country: String,
        val country_hq: String?
    )
}
