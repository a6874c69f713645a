/*
 * Maps raw strings onto hotel source constants, falling back to UNKNOWN__ for anything unmatched.
 */
package app.schema

import app.coroutine.context.EnumType

public enum class AffiliateHotelSource(public val rawValue: String) {
    traveloka("traveloka"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
		/**
		 * The EnumType lists only "traveloka", so UNKNOWN__ stays out of it.
		 */
		public val type: EnumType = EnumType("AffiliateHotelSourceEnum", listOf("traveloka"))

		/**
		 * Compares exactly, so "Traveloka" or "" returns UNKNOWN__.
		 */
		public fun fromRawValue(rawValue: String): AffiliateHotelSource {
            for (enum in entries) {
                    if (enum.rawValue == rawValue) {
                            return enum
                    }
            }
            return UNKNOWN__
        }
	}
}
