/*
 * Maps raw strings to compatibility states, and any unmatched input falls back to UNKNOWN__.
 */
package app.schema

import app.coroutine.context.e0_2

enum class CompatibilityStatus(val rawValue: String) {
    current("current"),
    outdated("outdated"),
    unsupported("unsupported"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the three real values and leaves out UNKNOWN__.
         */
        val type: e0_2 = e0_2("CompatibilityStatus", listOf("current", "outdated", "unsupported"))

        fun fromRawValue(rawValue: String): CompatibilityStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
