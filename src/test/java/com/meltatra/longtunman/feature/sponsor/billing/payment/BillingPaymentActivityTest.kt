package com.meltatra.longtunman.feature.sponsor.billing.payment

import android.app.Activity
import android.view.View
import app.schema.PaymentFor
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.sponsor.billing.payment.activity.BillingPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.GraphqlStandInServer

/**
 * Paying a business's pending order (a coupon), or its boosts' invoice, from its wallet's card. The card is charged
 * through the payment gateway, which can't be had here: the payment fails; paying again cancels it and makes a new one,
 * which fails too. The invoice's payment is shown with its amount.
 */
@RunWith(RobolectricTestRunner::class)
class BillingPaymentActivityTest {

    @Test
    fun pendingCouponIsChargedAndPaidAgainWhileTheGatewayRefuses() {
        signIn("+66800000063")
        val intent = BillingPaymentActivity.createIntent(RuntimeEnvironment.getApplication(), "business-user-pay", null, "coupon-seed-1", PaymentFor.coupon)
        val pay = Robolectric.buildActivity(BillingPaymentActivity::class.java, intent).setup().get()

        val payments = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "payments")
        fun ofCoupon() = payments.filter { (it["pay_for"] as Map<*, *>)["coupon"].let { c -> c is Map<*, *> && c["id"] == "coupon-seed-1" } }
        val first = waitFor("the coupon's payment", STEP) { ofCoupon().singleOrNull() }
        assertEquals(900.0, first["amount"])
        assertEquals("failed", first["status"])

        val failure = paymentFailureShown(pay, "the failure shown")
        click(shown(failure, pay.getString(R.string.all__ok))!!)

        click(waitFor("Pay again", STEP) { pay.findViewById<View?>(R.id.btnSubmit)?.takeIf { it.isShown && it.isEnabled } })
        paymentFailureShown(pay, "the failure shown again", failure)
        val second = waitFor("the payment made again", STEP) { ofCoupon().takeIf { it.size == 2 }?.last() }
        assertEquals("cancelled", first["status"])
        assertEquals("failed", second["status"])
    }

    @Test
    fun boostInvoiceIsReadAndChargedWhileTheGatewayRefuses() {
        val data = TestLongTunManApplication.server.data
        val invoice = mutableMapOf<String, Any?>(
            "id" to "sponsor-invoice-test", "business" to "business-user-pay", "payment" to null, "created_time" to "2026-12-01T00:00:00Z",
            "items" to mapOf("data" to listOf(
                mapOf("id" to "sponsor-invoice-item-test", "amount" to 250.0, "created_time" to "2026-12-01T00:00:00Z", "sponsor_purchase" to "sponsor-purchase-seed-1"),
            )),
        )
        GraphqlStandInServer.records(data, "sponsor_invoices") += invoice
        try {
            signIn("+66800000063")
            val intent = BillingPaymentActivity.createIntent(RuntimeEnvironment.getApplication(), "business-user-pay", null, "sponsor-invoice-test", PaymentFor.sponsor_invoice)
            val pay = Robolectric.buildActivity(BillingPaymentActivity::class.java, intent).setup().get()
            val payment = waitFor("the invoice's payment", STEP) { invoice["payment"] as Map<*, *>? }
            assertEquals(listOf(250.0, "failed"), listOf(payment["amount"], payment["status"]))
            // The screen shows the invoice's payment, as the server answered it.
            waitFor("the payment shown", STEP) { texts(pay.window.decorView).takeIf { payment["id"] in it && it.any { t -> "250.00" in t } } }
        } finally {
            GraphqlStandInServer.records(data, "sponsor_invoices").remove(invoice)
            GraphqlStandInServer.records(data, "payments").removeAll { (it["pay_for"] as Map<*, *>)["sponsor_invoice"] === invoice }
        }
    }
}

/**
 * The payment screen's failure dialog (another than [other]) once it shows: the app has handled a charge's answer then, as
 * the user sees it. A test that ends before that may have the charge sent again after its sign-out (AuthRetryInterceptor).
 */
fun paymentFailureShown(screen: Activity, what: String, other: View? = null): View = waitFor(what, STEP) {
    ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        .firstOrNull { it !== other && shown(it, screen.getString(R.string.sponsor__payment_failed_description)) != null }
}
