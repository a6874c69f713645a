package app.schema

import app.coroutine.context.e0_2

/**
 * The kind of a business account: a user's own (personal) or one that agencies may manage (public).
 */
enum class Id(val rawValue: String) {
	personal("personal"),
	`public`("public"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		val type = e0_2("BusinessType", listOf(personal.rawValue, `public`.rawValue))

		fun fromRawValue(rawValue: String): Id = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
	}
}
