/*
 * Models the detail of a security as a stock, an ETF or unknown, and formats it into a short
 * localized label. toInvestInfo joins the security type string, the market and, optionally, a
 * country flag. It drops null or blank parts before joining the rest with the separator resource,
 * so no separator is left dangling.
 */
package app.invest.summary

import android.content.Context
import app.feed.util.FlagEmojiHelper
import com.meltatra.longtunman.R
import java.util.Locale

sealed class InvestInfo {
    abstract val headQuarterCountry: String?
    data class STOCK(
        val market: String?,
        val country: String,
        override val headQuarterCountry: String?,
        val isADR: Boolean,
        val priceToEarn: Double?,
        val previousClose: Double?,
        val marketCap: Double?,
        val dividendYield: Double?,
        val disclaimerLegal: String?
    ): InvestInfo()

    data class ETF(
        val market: String?,
        val country: String,
        override val headQuarterCountry: String?,
        val nav: Double?,
        val previousClose: Double?,
        val marketCap: Double?,
        val dividendYield: Double?,
        val disclaimerLegal: String?
    ): InvestInfo()

    data object Unknown: InvestInfo() {
        override val headQuarterCountry: String? = null
    }

    fun toInvestInfo(context: Context, includeCountry: Boolean = true): String {
        return when (this) {
            is STOCK -> {
                // Builds a Locale with an empty language and only the region set to country, and
                // the helper derives the flag from it. A blank result is dropped by the filter
                // below.
                val flag = FlagEmojiHelper.flagEmojiForLocale(Locale("", country))
                val securityType = when {
                    isADR -> context.getString(R.string.invest__type_adr)
                    else -> context.getString(R.string.invest__type_stock)
                }
                // Example: an ADR with a null market and includeCountry false yields only the ADR
                // type string, with no separator.
                listOf(securityType, market, if (includeCountry) flag else null)
                    .filterNot { it.isNullOrBlank() }
                    .joinToString(separator = context.getString(R.string.all__symbol_dot_with_space))
            }
            is ETF -> {
                val flag = FlagEmojiHelper.flagEmojiForLocale(Locale("", country))
                val securityType = context.getString(R.string.invest__type_etf)
                listOf(securityType, market, if (includeCountry) flag else null)
                    .filterNot { it.isNullOrBlank() }
                    .joinToString(separator = context.getString(R.string.all__symbol_dot_with_space))
            }
            // Unknown has no parts, so it yields an empty string.
            Unknown -> ""
        }
    }
}
