/*
 * Maps article status strings to enum constants, with UNKNOWN__ catching any unlisted string.
 */
package app.schema

import app.coroutine.context.e0_2

enum class ArticleStatus(val rawValue: String) {
	draft("draft"),
	published("published"),
	prototype("prototype"),
	scheduled("scheduled"),
	removed("removed"),
	orphan("orphan"),
	quarantined("quarantined"),
	qualified("qualified"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * The e0_2 list leaves out UNKNOWN__, naming only the eight real statuses.
		 */
		val type = e0_2("ArticleStatus", listOf(draft.rawValue, published.rawValue, prototype.rawValue, scheduled.rawValue, removed.rawValue, orphan.rawValue, quarantined.rawValue, qualified.rawValue))

		/**
		 * Matching is exact and case-sensitive, so "Draft" returns UNKNOWN__.
		 */
		fun findByRawValue(rawValue: String): ArticleStatus {
			return entries.firstOrNull{ it.rawValue == rawValue } ?: UNKNOWN__
		}
	}
}
