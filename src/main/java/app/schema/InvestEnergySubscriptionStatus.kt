package app.schema

import app.coroutine.context.e0_2

enum class InvestEnergySubscriptionStatus(val rawValue: String) {
    active(rawValue = "active"),
    cancelled(rawValue = "cancelled"),
    renewing(rawValue = "renewing"),
    failed(rawValue = "failed"),
    inactive(rawValue = "inactive"),
    /** Constant for unknown enum values */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * The name carries an "Enum" suffix that the Kotlin class name lacks; the five listed
         * values match the real constants.
         */
        val type: e0_2 = e0_2(
            "InvestEnergySubscriptionStatusEnum",
            listOf("active", "cancelled", "renewing", "failed", "inactive")
        )

        /**
         * An unlisted string, such as "paused", returns UNKNOWN__ rather than throwing.
         */
        fun fromRawValue(rawValue: String): InvestEnergySubscriptionStatus =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
