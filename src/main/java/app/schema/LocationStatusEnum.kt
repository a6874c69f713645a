/*
 * Turns location status strings into published or removed, and any other string, including
 * differently cased ones, gives UNKNOWN__.
 */
package app.schema

import app.coroutine.context.EnumType

enum class LocationStatusEnum(
    val rawValue: String
) {
    published("published"),
    removed("removed"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * The schema enum lists only the two known values and leaves out UNKNOWN__.
         */
        val type: EnumType = EnumType("LocationStatusEnum", listOf("published", "removed"))

        fun fromRawValue(rawValue: String): LocationStatusEnum = LocationStatusEnum.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
