/*
 * Maps sponsor purchase summary status strings to enum constants, with UNKNOWN__ for any unlisted
 * string.
 */
package app.schema

import app.coroutine.context.e0_2

enum class SponsorPurchaseSummaryStatus(val rawValue: String) {
	in_review("in_review"),
	rejected("rejected"),
	scheduled("scheduled"),
	active("active"),
	inactive("inactive"),
	recently_completed("recently_completed"),
	not_delivering("not_delivering"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * The e0_2 name carries an Enum suffix, and its list leaves out UNKNOWN__.
		 */
		val type = e0_2("SponsorPurchaseSummaryStatusEnum", listOf(in_review.rawValue, rejected.rawValue, scheduled.rawValue, active.rawValue, inactive.rawValue, recently_completed.rawValue, not_delivering.rawValue))

		/**
		 * Exact, case-sensitive match: "Active" returns UNKNOWN__.
		 */
		fun findByRawValue(rawValue: String): SponsorPurchaseSummaryStatus {
			return entries.firstOrNull{ it.rawValue == rawValue } ?: UNKNOWN__
		}
	}
}
