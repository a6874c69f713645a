/*
 * Converts payment status strings into enum members, and any string that matches no raw value
 * falls back to UNKNOWN__.
 */
package app.schema

enum class PaymentStatus(val rawValue: String) {
    prototype("prototype"),
    pending_payment("pending_payment"),
    processing("processing"),
    failed("failed"),
    paid("paid"),
    cancelled("cancelled"),
    disputed("disputed"),
    /**
     * This member is separate from UNKNOWN__: fromRawValue("unknown") returns it, while "refunded"
     * would return UNKNOWN__.
     */
    unknown("unknown"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = n4.e0_2("PaymentStatusEnum", listOf("prototype", "pending_payment", "processing", "failed", "paid", "cancelled", "disputed", "unknown"))
        fun fromRawValue(rawValue: String): PaymentStatus {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
