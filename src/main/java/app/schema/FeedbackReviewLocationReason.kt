/*
 * Maps raw strings to review-location feedback reasons, with UNKNOWN__ as the fallback.
 */
package app.schema

import app.coroutine.context.e0_2

enum class FeedbackReviewLocationReason(val rawValue: String) {
    inappropriate("inappropriate"),
    advertising("advertising"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Holds the two real values only, and UNKNOWN__ is not in this list.
         */
        private val type: e0_2 = e0_2("FeedbackReviewLocationReason", listOf("inappropriate", "advertising"))

        fun fromRawValue(rawValue: String): FeedbackReviewLocationReason = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
