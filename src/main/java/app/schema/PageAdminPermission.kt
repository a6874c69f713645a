/*
 * Maps page admin permission strings to enum constants, with UNKNOWN__ for unlisted strings.
 */
package app.schema

import app.coroutine.context.e0_2

enum class PageAdminPermission(val rawValue: String) {
	edit("edit"),
	boost("boost"),
	manage("manage"),
	analyze("analyze"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		val type = e0_2("PageAdminPermission", listOf(edit.rawValue, boost.rawValue, manage.rawValue, analyze.rawValue))

		/**
		 * Exact match only: "Edit" or "view" both return UNKNOWN__.
		 */
		fun findByRawValue(rawValue: String): PageAdminPermission {
			return entries.firstOrNull{ it.rawValue == rawValue } ?: UNKNOWN__
		}
	}
}
