/*
 * Maps raw strings to sponsor purchase states, falling back to UNKNOWN__ when nothing matches.
 */
package app.schema

import app.coroutine.context.e0_2

enum class SponsorPurchaseStatus(val rawValue: String) {
    scheduled("scheduled"),
    delivering("delivering"),
    delivered("delivered"),
    pending_payment("pending_payment"),
    paid("paid"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: e0_2 = e0_2("SponsorPurchaseStatusEnum", listOf("scheduled", "delivering", "delivered", "pending_payment", "paid"))

        /**
         * Matches exactly, so "pending_payment" gives pending_payment while "pending-payment" or
         * "Paid" give UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): SponsorPurchaseStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
