package app.schema

import app.coroutine.context.e0_2

enum class NotificationPlatform(val rawValue: String) {
    ios(rawValue = "ios"),
    android(rawValue = "android"),
    /** Constant for unknown enum values */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: e0_2 = e0_2("NotificationPlatform", listOf("ios", "android"))

        /**
         * The match is case-sensitive, so "iOS" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): NotificationPlatform =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
