/*
 * Maps raw strings to bullish or bearish sentiment, with anything else becoming UNKNOWN__.
 */
package app.schema

import app.coroutine.context.e0_2

enum class InvestSecurityArticleSentiment(val rawValue: String) {
    bullish("bullish"),
    bearish("bearish"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Passes "InvestSecurityArticleEnum", not the enum's own name, together with the two real
         * values.
         */
        val type: e0_2 = e0_2("InvestSecurityArticleEnum", listOf("bullish", "bearish"))

        fun fromRawValue(rawValue: String): InvestSecurityArticleSentiment = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
