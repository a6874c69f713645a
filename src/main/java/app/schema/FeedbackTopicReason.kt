/*
 * Maps feedback reason strings to enum constants, where "inappropriate" is the only known reason.
 */
package app.schema

import app.coroutine.context.e0_2

enum class FeedbackTopicReason(val rawValue: String) {
	inappropriate("inappropriate"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		val type = e0_2("FeedbackTopicReason", listOf(inappropriate.rawValue))

		/**
		 * Only the exact string "inappropriate" yields inappropriate.
		 */
		fun findByRawValue(rawValue: String): FeedbackTopicReason {
			return entries.firstOrNull{ it.rawValue == rawValue } ?: UNKNOWN__
		}
	}
}
