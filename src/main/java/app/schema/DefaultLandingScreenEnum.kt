/*
 * Maps the raw strings "popular" and "home" to constants, and gives e0_2 only those two names.
 */
package app.schema

import app.coroutine.context.e0_2

enum class DefaultLandingScreenEnum(val rawValue: String) {
    popular("popular"),
    home("home"),
    /**
     * Its raw value "UNKNOWN__" is also in entries, so fromRawValue("UNKNOWN__") finds it
     * directly; matching is exact, so "Home" falls back here too.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type : e0_2 = e0_2("DefaultLandingScreenEnum", listOf("popular", "home"))
        
        // Values unknown to this build map to UNKNOWN__.
        fun fromRawValue(rawValue: String): DefaultLandingScreenEnum =
                entries.find { it.rawValue == rawValue }
                  ?: UNKNOWN__
    }
}
