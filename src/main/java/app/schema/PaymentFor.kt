/*
 * Enum whose six real entries carry the exact strings of "PaymentFor", plus UNKNOWN__ for strings
 * that match none of them.
 */
package app.schema

import app.coroutine.context.e0_2

enum class PaymentFor(val rawValue : String) {
    iap_product("iap_product"),
    sponsor_invoice("sponsor_invoice"),
    voucher_invoice("voucher_invoice"),
    coupon("coupon"),
    qualify_extend("qualify_extend"),
    invest_energy("invest_energy"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        /**
         * Lists the six real values in declaration order, leaving UNKNOWN__ out, so the list must
         * be kept in step when an entry is added.
         */
        val type = e0_2("PaymentFor", listOf("iap_product", "sponsor_invoice", "voucher_invoice", "coupon", "qualify_extend", "invest_energy"))
        /**
         * Scans entries for an exact rawValue match, so "coupon" gives coupon and "Coupon" gives
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String) = PaymentFor.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
