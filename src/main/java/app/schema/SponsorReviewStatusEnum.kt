/*
 * Maps six raw review-status strings to constants and gives e0_2 the name "SponsorReviewStatus",
 * without the Enum suffix the class carries.
 */
package app.schema

import app.coroutine.context.e0_2

enum class SponsorReviewStatusEnum(val rawValue: String) {
    pending("pending"),
    reviewing("reviewing"),
    approved("approved"),
    rejected("rejected"),
    idle("idle"),
    system_approved("system_approved"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * A getter over type with no backing field: it reads type on each access, so it returns
         * that same e0_2 although declared above it.
         */
        val status get() = type
        val type : e0_2 = e0_2("SponsorReviewStatus", listOf("pending", "reviewing", "approved", "rejected", "idle", "system_approved"))
        
        // Values unknown to this build map to UNKNOWN__.
        fun fromRawValue(rawValue: String): SponsorReviewStatusEnum =
                entries.find { it.rawValue == rawValue }
                  ?: UNKNOWN__
    }
}
