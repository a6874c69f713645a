/*
 * Models a lighter summary of a security than InvestInfo2, with no price figures. The ETF and
 * stock cases hold just a market and an ISO country code, the stock case adds an ADR flag, and
 * there is also an unknown case. findCountry returns the code for ETF and stock summaries and null
 * otherwise. formatLabel builds a display line from the type string, the market and an optional
 * flag emoji, joined by a localized separator resource. Both methods are exhaustive whens, and
 * formatLabel follows InvestInfo2.toInvestInfo except that includeFlag has no default.
 */
package app.invest.summary

import android.content.Context
import app.feed.util.FlagEmojiHelper
import com.meltatra.longtunman.R
import java.util.Locale

sealed class InvestSummary {

    data object UnknownSummary : InvestSummary() {
        override fun toString(): String {
            return "Unknown"
        }
    }

    data class EtfSummary(
        val market: String?,
        val country: String, // ISO country code
    ) : InvestSummary() {
        override fun toString(): String {
            return "ETF(market=$market, country=$country)"
        }
    }

    /**
     * isAdr swaps the stock type string for the ADR one in formatLabel.
     */
    data class StockSummary(
        val market: String?,
        val country: String, // ISO country code
        val isAdr: Boolean,
    ) : InvestSummary() {
        override fun toString(): String {
            return "STOCK(market=$market, country=$country, isADR=$isAdr)"
        }
    }

    fun findCountry(): String? {
        return when (this) {
            is StockSummary -> this.country
            is EtfSummary -> this.country
            UnknownSummary -> null
        }
    }

    fun formatLabel(context: Context, includeFlag: Boolean): String {
        return when (this) {
            is EtfSummary -> {
                // Builds a Locale with an empty language and country as the region; the code is
                // not validated here.
                val countryStr = Locale("", country)
                // With includeFlag false, or no flag returned, the list holds only the type string
                // and market.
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
                // Null or blank entries are filtered out, so a null market never leaves a dangling
                // separator; market "LSE" with a flag gives the type, the separator, "LSE", the
                // separator, then the flag.
                label
                    .filter { !it.isNullOrBlank() }
                    .joinToString(context.getString(R.string.all__symbol_dot_with_space))
            }

            is StockSummary -> {
                val countryStr = Locale("", country)
                val typeLabel = context.getString(if (isAdr) R.string.invest__type_adr else R.string.invest__type_stock)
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

                // Same filtering, so an ADR with a null market and no flag collapses to the ADR
                // type string alone.
                label
                    .filter { !it.isNullOrBlank() }
                    .joinToString(context.getString(R.string.all__symbol_dot_with_space))
            }

            // UnknownSummary yields an empty label.
            UnknownSummary -> ""
        }
    }
}
