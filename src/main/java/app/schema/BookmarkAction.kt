/*
 * Maps bookmark action strings to enum values and registers a schema enum that lists only bookmark
 * and none.
 */
package app.schema

import app.coroutine.context.EnumType

enum class BookmarkAction(val rawValue: String) {
    bookmark("bookmark"),
    none("none"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("BookmarkAction", listOf("bookmark", "none"))

        /**
         * Unmatched strings, including case variants such as "Bookmark", yield UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): BookmarkAction {
            return BookmarkAction.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
