/*
 * Enum whose entries carry the exact strings of "FeedModeLocation", with UNKNOWN__ as the fallback
 * for unmatched strings.
 */
package app.schema

import app.coroutine.context.e0_2

enum class FeedModeLocation(val rawValue : String) {
    v8_all("v8_all"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * The list passed to e0_2 holds only the real value, never UNKNOWN__.
         */
        val type = e0_2("FeedModeLocation", listOf("v8_all"))
        /**
         * Exact, case-sensitive match on rawValue, so "V8_ALL" yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String) = FeedModeLocation.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
