/*
 * Maps raw strings onto coupon states, with UNKNOWN__ catching any value not listed.
 */
package app.schema

import app.coroutine.context.EnumType

public enum class CouponStatus(public val rawValue: String) {
    available("available"),
    redeemed("redeemed"),
    UNKNOWN__("UNKNOWN__");

    public companion object {
		/**
		 * The EnumType names only available and redeemed, leaving out UNKNOWN__.
		 */
		public val type: EnumType = EnumType("CouponStatus", listOf("available", "redeemed"))

		/**
		 * Scans the entries in order and matches exactly, so "Redeemed" returns UNKNOWN__.
		 */
		public fun fromRawValue(rawValue: String): CouponStatus {
            for (enum in entries) {
                    if (enum.rawValue == rawValue) {
                            return enum
                    }
            }
            return UNKNOWN__
        }
	}
}
