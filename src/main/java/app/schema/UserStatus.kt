/*
 * Maps raw strings to account states, with UNKNOWN__ for unmatched input.
 */
package app.schema

import app.coroutine.context.e0_2

enum class UserStatus(val rawValue: String) {
    registered("registered"),
    banned("banned"),
    preclosing("preclosing"),
    closed("closed"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: e0_2 = e0_2("UserStatus", listOf("registered", "banned", "preclosing", "closed"))

        /**
         * Case-sensitive, so "banned" gives banned while "Banned" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): UserStatus = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
