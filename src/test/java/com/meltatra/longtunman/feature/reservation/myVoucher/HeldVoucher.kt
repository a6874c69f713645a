package com.meltatra.longtunman.feature.reservation.myVoucher

import com.meltatra.longtunman.TestLongTunManApplication
import standin.GraphqlStandInServer

/**
 * A voucher the signed-in pay user bought: its unit, with its paid invoice. Only a paid purchase makes one, and the
 * payment gateway's stand-in refuses every charge, so a test that reads one gives it by this call and takes it back.
 */
object HeldVoucher {
    private val units get() = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "voucher_units")

    fun give(code: String, voucher: String, price: Double) {
        units += mutableMapOf(
            "id" to "unit-$code", "user" to "user-pay", "code" to code, "preview_code" to code.substringBefore('-') + "-****", "voucher" to voucher,
            "redeemed_time" to null, "status" to "live", "valid_from" to "2026-12-01T00:00:00Z", "valid_to" to "2027-06-30T00:00:00Z",
            "voucher_invoice" to mapOf(
                "id" to "invoice-$code",
                "cart" to mapOf("id" to "cart-$code", "amount" to price, "items" to listOf(mapOf("price" to price, "quantity" to 1, "voucher" to voucher)), "note" to null),
                "payment" to mapOf("id" to "payment-$code"),
            ),
        )
    }

    fun takeBack(code: String) {
        units.removeAll { it["code"] == code }
    }
}
