/*
 * Converts follow-feed filter strings into enum values; the registered EnumType lists all,
 * thai_stock and us_stock, leaving out the UNKNOWN__ fallback.
 */
package app.schema

import app.coroutine.context.EnumType

enum class FeedModeInvestFollow(val rawValue: String) {
    all("all"),
    thai_stock("thai_stock"),
    us_stock("us_stock"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("FeedModeInvestFollow", listOf("all", "thai_stock", "us_stock"))

        fun fromRawValue(rawValue: String): FeedModeInvestFollow {
            return entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
