/*
 * Enum keyed by rawValue; fromRawValue falls back to UNKNOWN__ for any string without a match.
 */
package app.schema

import app.coroutine.context.e0_2

public enum class FeedbackSeriesReason(public val rawValue: String) {
    inappropriate("inappropriate"),
    advertising("advertising"),
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        /**
         * Only "inappropriate" and "advertising" reach the e0_2; UNKNOWN__ is filtered out.
         */
        private val type: e0_2 = e0_2("FeedbackSeriesReason",
                FeedbackSeriesReason.values().filterNot { it == UNKNOWN__ }.map { it.rawValue })

        public fun fromRawValue(rawValue: String): FeedbackSeriesReason = FeedbackSeriesReason.values().firstOrNull {
                it.rawValue == rawValue } ?: UNKNOWN__
    }
}
