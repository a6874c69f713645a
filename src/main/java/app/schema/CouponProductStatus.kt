/*
 * Converts coupon product status strings into enum members, and any string outside the listed
 * values becomes UNKNOWN__.
 */
package app.schema

/**
 * The status of the coupon product (active/inactive).
 */
enum class CouponProductStatus(val rawValue: String) {
    active("active"),
    inactive("inactive"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * The list leaves out UNKNOWN__, which serves only as the fallback of fromRawValue.
         */
        val type = n4.e0_2("CouponProductStatusEnum", listOf("active", "inactive"))
        fun fromRawValue(rawValue: String): CouponProductStatus {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
