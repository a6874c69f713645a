/*
 * Maps action strings to enum constants, where "view" is the only known action.
 */
package app.schema

import app.coroutine.context.e0_2

enum class ExploreMenuAction(val rawValue: String) {
	view("view"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		val type = e0_2("ExploreMenuActionEnum", listOf(view.rawValue))

		/**
		 * Any other string, such as "edit", returns UNKNOWN__.
		 */
		fun findByRawValue(rawValue: String): ExploreMenuAction {
			return entries.firstOrNull{ it.rawValue == rawValue } ?: UNKNOWN__
		}
	}
}
