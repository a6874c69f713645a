/*
 * Converts notification target strings into enum members, and unlisted strings such as "admins"
 * become UNKNOWN__.
 */
package app.schema

enum class SysNotificationTarget(val rawValue: String) {
    followers("followers"),
    everyone("everyone"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = n4.e0_2("SysNotificationTarget", listOf("followers", "everyone"))
        /**
         * Scans every member in declaration order and returns the first exact match.
         */
        fun fromRawValue(rawValue: String): SysNotificationTarget {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
