/*
 * Maps photo display strings to small or large, falling back to UNKNOWN__ otherwise.
 */
package app.schema

import app.coroutine.context.EnumType

enum class PhotoDisplay(val rawValue: String) {
    small("small"),
    large("large"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        fun fromRawValue(rawValue: String) : PhotoDisplay = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Lists only small and large for the schema.
         */
        val type = EnumType("PhotoDisplayEnum", listOf("small", "large"))
    }
}
