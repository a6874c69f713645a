/*
 * Maps raw strings to question feedback reasons, falling back to UNKNOWN__ when nothing matches.
 */
package app.schema

import app.coroutine.context.e0_2

enum class FeedbackQuestionReason(val rawValue: String) {
    inappropriate("inappropriate"),
    advertising("advertising"),
    duplicated_question("duplicated_question"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        private val type: e0_2 = e0_2("FeedbackQuestionReason", listOf("inappropriate", "advertising", "duplicated_question"))

        /**
         * Scans entries in order, so "duplicated question" without the underscore yields
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): FeedbackQuestionReason = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
