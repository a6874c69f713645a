/*
 * Enum of subscription status strings; fromRawValue returns UNKNOWN__ for any string that matches
 * no rawValue.
 */
package app.schema

import app.coroutine.context.e0_2

public enum class MeldeTraSubscriptionStatus(public val rawValue: String) {
    active("active"),
    inactive("inactive"),
    cancelled("cancelled"),
    failed("failed"),
    downgraded("downgraded"),
    renewing("renewing"),
    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
        /**
         * status is just another name for type.
         */
        val status get() = type
        /**
         * The e0_2 is named "MeldeTraSubscriptionStatusEnum" and receives the six raw values other
         * than UNKNOWN__.
         */
        public val type: e0_2 = e0_2("MeldeTraSubscriptionStatusEnum",
                MeldeTraSubscriptionStatus.values().filterNot { it == UNKNOWN__ }.map { it.rawValue })

        public fun fromRawValue(rawValue: String): MeldeTraSubscriptionStatus =
                MeldeTraSubscriptionStatus.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
