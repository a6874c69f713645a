/*
 * Maps question status strings to constants; the descriptor shares the Kotlin name QuestionStatus.
 */
package app.schema

import app.coroutine.context.EnumType

enum class QuestionStatus(val rawValue: String) {
    published("published"),
    removed("removed"),
    quarantined("quarantined"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * For example "quarantined" maps to quarantined, and "pending" maps to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String) : QuestionStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        val type = EnumType("QuestionStatus", listOf("published", "removed", "quarantined"))
    }
}
