package app.schema

import app.coroutine.context.EnumType

enum class FeedbackLocationReason(val rawValue: String) {
    inappropriate("inappropriate"),
    duplicated_location("duplicated_location"),
    fake_location("fake_location"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the three real values and leaves UNKNOWN__ out.
         */
        val type = EnumType("FeedbackLocationReason", listOf("inappropriate", "duplicated_location", "fake_location"))
        fun fromRawValue(rawValue: String): FeedbackLocationReason = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
