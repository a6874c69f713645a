package app.schema

import app.coroutine.context.EnumType

enum class FeedbackCommentReason(val rawValue: String) {
    inappropriate("inappropriate"),
    advertising("advertising"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType("FeedbackCommentReason", listOf("inappropriate", "advertising"))
        /**
         * The match is case-sensitive, so "Advertising" yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): FeedbackCommentReason = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
