/*
 * Models security details as a sealed hierarchy with three cases: an unknown case, ETF data and
 * stock data. The ETF and stock cases carry an ISO country code, a nullable market and nullable
 * price figures. findCountry reads the country out of either concrete case. toInvestInfo builds a
 * short display line from a type string, the market and an optional country flag, joined by a
 * localized separator resource. Both methods are exhaustive whens over the three cases, so a new
 * subclass must be handled in each.
 */
package app.invest.summary

import android.content.Context
import app.feed.util.FlagEmojiHelper
import com.meltatra.longtunman.R
import java.util.Locale

sealed class InvestInfo2 {

    data object UnknownInfo : InvestInfo2() {
        override fun toString(): String {
            return "Unknown"
        }
    }

    /**
     * Only country is non-null; toInvestInfo reads just country and market, and the price fields
     * appear only in toString.
     */
    data class EtfInfo(
        val market: String?,
        val country: String, // ISO country code
        val headQuarterCountry: String?,
        val nav: Double?,
        val previousClose: Double?,
        val marketCap: Double?,
        val dividendYield: Double?,
    ) : InvestInfo2() {
        override fun toString(): String {
            return "ETF(market=$market, country=$country, headQuarterCountry=$headQuarterCountry, " +
                "nav=$nav, previousClose=$previousClose, marketCap=$marketCap, dividendYield=$dividendYield)"
        }
    }

    /**
     * isAdr picks the ADR type string instead of the stock one in toInvestInfo.
     */
    data class StockInfo(
        val market: String?,
        val country: String, // ISO country code
        val headQuarterCountry: String?,
        val isAdr: Boolean,
        val priceToEarn: Double?,
        val previousClose: Double?,
        val marketCap: Double?,
        val dividendYield: Double?,
    ) : InvestInfo2() {
        override fun toString(): String {
            return "STOCK(market=$market, country=$country, headQuarterCountry=$headQuarterCountry, " +
                "isADR=$isAdr, priceToEarn=$priceToEarn, previousClose=$previousClose, " +
                "marketCap=$marketCap, dividendYield=$dividendYield)"
        }
    }

    /**
     * Returns the ISO code for ETF and stock cases and null for UnknownInfo, so callers must
     * handle the unknown case.
     */
    fun findCountry(): String? {
        return when (this) {
            is StockInfo -> this.country
            is EtfInfo -> this.country
            UnknownInfo -> null
        }
    }

    fun toInvestInfo(context: Context, includeFlag: Boolean = true): String {
        return when (this) {
            is EtfInfo -> {
                // Builds a region-only Locale with an empty language for the flag helper; country
                // is passed through as given, with no check of its case or validity.
                val countryStr = Locale("", country)
                // When includeFlag is false, or no flag comes back, the list falls back to the
                // type string and market only.
                val label = FlagEmojiHelper.flagEmojiForLocale(countryStr)
                    .takeIf { includeFlag }
                    ?.let { flag ->
                        listOf(
                            context.getString(R.string.invest__type_etf),
                            market,
                            flag,
                        )
                    }
                    ?: listOf(
                        context.getString(R.string.invest__type_etf),
                        market
                    )
                // Null or blank entries are dropped before joining, so market = null with
                // includeFlag false gives just the ETF type string with no separator, while market
                // "NYSE" gives the type, the separator, then "NYSE".
                label
                    .filter { !it.isNullOrBlank() }
                    .joinToString(context.getString(R.string.all__symbol_dot_with_space))
            }

            is StockInfo -> {
                val countryStr = Locale("", country)
                val typeLabel = context.getString(if (isAdr) R.string.invest__type_adr else R.string.invest__type_stock)
                // Same flag and fallback logic as the ETF branch, with typeLabel in first place.
                val label = FlagEmojiHelper.flagEmojiForLocale(countryStr)
                    .takeIf { includeFlag }
                    ?.let { flag ->
                        listOf(
                            typeLabel,
                            market,
                            flag,
                        )
                    }
                    ?: listOf(
                        typeLabel,
                        market,
                    )

                label
                    .filter { !it.isNullOrBlank() }
                    .joinToString(context.getString(R.string.all__symbol_dot_with_space))
            }

            // UnknownInfo renders as an empty string.
            UnknownInfo -> ""
        }
    }
}
