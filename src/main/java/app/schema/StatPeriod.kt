package app.schema

import app.coroutine.context.e0_2

enum class StatPeriod(val rawValue: String) {
    lifetime(rawValue = "lifetime"),
    today(rawValue = "today"),
    yesterday(rawValue = "yesterday"),
    /** Constant for unknown enum values */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * The list excludes UNKNOWN__ and uses the name "StatPeriodEnum".
         */
        val type: e0_2 = e0_2("StatPeriodEnum", listOf("lifetime", "today", "yesterday"))

        /**
         * A string such as "week" is not listed, so it returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): StatPeriod =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
