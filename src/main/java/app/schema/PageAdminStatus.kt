/*
 * Converts page admin status strings into enum members, with UNKNOWN__ for any string that is not
 * listed.
 */
package app.schema

enum class PageAdminStatus(val rawValue: String) {
    active("active"),
    inactive("inactive"),
    invited("invited"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = n4.e0_2("PageAdminStatus", listOf("active", "inactive", "invited"))
        /**
         * Scans the members one by one for an exact match, so "Invited" does not match invited.
         */
        fun fromRawValue(rawValue: String): PageAdminStatus {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
