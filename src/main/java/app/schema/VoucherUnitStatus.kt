package app.schema

import app.coroutine.context.e0_2

enum class VoucherUnitStatus(val rawValue: String) {
    scheduled(rawValue = "scheduled"),
    live(rawValue = "live"),
    ended(rawValue = "ended"),
    /** Constant for unknown enum values */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: e0_2 = e0_2("VoucherUnitStatus", listOf("scheduled", "live", "ended"))

        /**
         * The comparison is exact, so "Live" returns UNKNOWN__, not live.
         */
        fun fromRawValue(rawValue: String): VoucherUnitStatus =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
