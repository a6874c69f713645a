/*
 * Enum of "active" and "paused" plus UNKNOWN__, which fromRawValue returns when no rawValue
 * matches.
 */
package app.schema

import app.coroutine.context.e0_2

public enum class SponsorPurchaseStatusUser(public val rawValue: String) {
    active("active"),
    paused("paused"),
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        /**
         * Only "active" and "paused" go into the e0_2 named "SponsorPurchaseStatusUserEnum".
         */
        public val type: e0_2 = e0_2("SponsorPurchaseStatusUserEnum",
                SponsorPurchaseStatusUser.values().filterNot { it == UNKNOWN__ }.map { it.rawValue })

        public fun fromRawValue(rawValue: String): SponsorPurchaseStatusUser =
                SponsorPurchaseStatusUser.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
