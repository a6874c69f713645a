/*
 * Maps admin states to raw strings and back; the companion's EnumType lists the three real states
 * and leaves out UNKNOWN__.
 */
package app.schema

import app.coroutine.context.EnumType

/** BusinessAdmin状态 */
public enum class BusinessAdminStatus(public val rawValue: String) {
    active("active"),
    inactive("inactive"),
    invited("invited"),
    UNKNOWN__("UNKNOWN__")
        ;

    public companion object {
        public val type: EnumType = EnumType("BusinessAdminStatus",
                kotlin.collections.listOf(active.rawValue, inactive.rawValue, invited.rawValue))

        /**
         * The match on rawValue is exact and case-sensitive, so Active yields UNKNOWN__ while
         * active yields active.
         */
        public fun fromRawValue(rawValue: String): BusinessAdminStatus = BusinessAdminStatus.entries.find { it.rawValue ==
                rawValue } ?: UNKNOWN__
    }
}
