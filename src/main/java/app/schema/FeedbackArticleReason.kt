package app.schema

import app.coroutine.context.e0_2

enum class FeedbackArticleReason(val rawValue: String) {
    inappropriate(rawValue = "inappropriate"),
    advertising(rawValue = "advertising"),
    forwarded_content(rawValue = "forwarded_content"),
    /** Constant for unknown enum values */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * The list names only the three real reasons and leaves out UNKNOWN__.
         */
        val type: e0_2 = e0_2("FeedbackArticleReason", listOf("inappropriate", "advertising", "forwarded_content"))

        /**
         * This is a linear search over entries, so "spam" returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): FeedbackArticleReason =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
