/*
 * Maps the raw strings "ban" and "none" to constants, and gives e0_2 only those two names, leaving
 * the UNKNOWN__ fallback out of its list.
 */
package app.schema

import app.coroutine.context.e0_2

enum class BanAction(val rawValue: String) {
    ban("ban"),
    none("none"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type : e0_2 = e0_2("BanAction", listOf("ban", "none"))
        
        // Values unknown to this build map to UNKNOWN__.
        fun fromRawValue(rawValue: String): BanAction =
                entries.find { it.rawValue == rawValue }
                  ?: UNKNOWN__
    }
}
