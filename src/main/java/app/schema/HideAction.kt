/*
 * Enum whose entries carry the exact strings of "HideAction", with UNKNOWN__ as the fallback.
 */
package app.schema

import app.coroutine.context.e0_2

enum class HideAction(val rawValue : String) {
    hide("hide"),
    none("none"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = e0_2("HideAction", listOf("hide", "none"))
        /**
         * Case-sensitive lookup: "hide" gives hide, while "Hide" or "" falls back to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String) = HideAction.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
