/*
 * Enum of series status strings; values outside the four listed map to UNKNOWN__ through
 * fromRawValue.
 */
package app.schema

import app.coroutine.context.e0_2

public enum class SeriesStatus(public val rawValue: String) {
    draft("draft"),
    published("published"),
    removed("removed"),
    quarantined("quarantined"),
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        /**
         * The e0_2 gets draft, published, removed and quarantined, never UNKNOWN__.
         */
        public val type: e0_2 = e0_2("SeriesStatus",
                SeriesStatus.values().filterNot { it == UNKNOWN__ }.map { it.rawValue })

        public fun fromRawValue(rawValue: String): SeriesStatus = SeriesStatus.values().firstOrNull { it.rawValue ==
                rawValue } ?: UNKNOWN__
    }
}
