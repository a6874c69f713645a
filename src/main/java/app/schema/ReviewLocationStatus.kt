/*
 * Maps review location status strings to published or removed, defaulting to UNKNOWN__.
 */
package app.schema

import app.coroutine.context.EnumType

enum class ReviewLocationStatus(val rawValue: String) {
    published("published"),
    removed("removed"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        fun fromRawValue(rawValue: String) : ReviewLocationStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * The schema name here carries an Enum suffix.
         */
        val type = EnumType("ReviewLocationStatusEnum", listOf("published", "removed"))
    }
}
