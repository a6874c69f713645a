/*
 * Maps raw strings onto sponsor formats, with UNKNOWN__ catching any value not listed.
 */
package app.schema

import app.coroutine.context.EnumType

public enum class SponsorFormat(public val rawValue: String) {
    article("article"),
    page("page"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
		/**
		 * The EnumType lists article and page only, leaving out UNKNOWN__.
		 */
		public val type: EnumType = EnumType("SponsorFormatEnum", listOf("article", "page"))

		/**
		 * Matches exactly, so "Page" or "video" returns UNKNOWN__.
		 */
		public fun fromRawValue(rawValue: String): SponsorFormat {
            for (enum in entries) {
                    if (enum.rawValue == rawValue) {
                            return enum
                    }
            }
            return UNKNOWN__
        }
	}
}
