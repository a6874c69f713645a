package com.meltatra.longtunman.feature.reservation.review

import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.reservation.detail.activity.VoucherDetailActivity
import com.meltatra.longtunman.feature.reservation.review.activity.VoucherPurchaseReviewActivity
import com.meltatra.longtunman.feature.sponsor.billing.payment.activity.BillingPaymentActivity
import com.meltatra.longtunman.feature.sponsor.billing.payment.paymentFailureShown
import com.meltatra.longtunman.feature.walletPrepare.activity.WalletPrepareActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import standin.GraphqlStandInServer

/**
 * Buying a voucher. From its detail, Buy now prepares the user's wallet and reviews the order with the
 * wallet's card; Continue opens the payment of a new invoice for it, which charges the card through the payment
 * gateway, which can't be had here: the payment fails (offered again) and no voucher is handed to the user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class VoucherPurchaseReviewActivityTest {
    @Test
    fun buyNowReviewsAndPaysAndTheUnreachableGatewayLeavesItUnpaid() {
        signIn("+66800000063")
        val app = RuntimeEnvironment.getApplication()
        val held = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "voucher_units").size
        val detail = Robolectric.buildActivity(VoucherDetailActivity::class.java, VoucherDetailActivity.createIntent(app, "voucher-2")).setup().get()
        click(waitFor("Buy now", STEP) { detail.findViewById<View?>(R.id.btnBuyNow)?.takeIf { it.isShown && it.isEnabled } })

        val prepareIntent = waitFor("the user's wallet prepared", STEP) { started(WalletPrepareActivity::class.java) }
        Robolectric.buildActivity(WalletPrepareActivity::class.java, prepareIntent).setup()
        val reviewIntent = waitFor("the order review", STEP) { started(VoucherPurchaseReviewActivity::class.java) }
        assertEquals("wallet-user-pay", reviewIntent.getStringExtra("IN_EX_WALLET_ID"))
        val review = Robolectric.buildActivity(VoucherPurchaseReviewActivity::class.java, reviewIntent).setup().get()
        waitFor("the reviewed voucher and card", STEP) { texts(review.window.decorView).takeIf { shown -> shown.any { "Grill dinner for two" in it } && shown.any { "4242" in it } } }
        click(review.requireViewById(R.id.cbTerm))
        click(waitFor("Continue enabled", STEP) { review.findViewById<View?>(R.id.buttonContinue)?.takeIf { it.isEnabled } })

        val payIntent = waitFor("the payment", STEP) { started(BillingPaymentActivity::class.java) }
        val pay = Robolectric.buildActivity(BillingPaymentActivity::class.java, payIntent).setup().get()
        val payment = waitFor("the voucher invoice's payment", STEP) { GraphqlStandInServer.records(TestLongTunManApplication.server.data, "payments").lastOrNull { it["for"] == "voucher_invoice" } }
        assertEquals(890.0, payment["amount"])
        assertEquals("failed", payment["status"])
        // A charge's answer after the sign-out, sent again, ended in an error that reached the next test's start.
        paymentFailureShown(pay, "the failure shown")
        waitFor("the payment offered again", STEP) { pay.findViewById<View?>(R.id.btnSubmit)?.takeIf { it.isShown && it.isEnabled } }
        assertEquals(held, GraphqlStandInServer.records(TestLongTunManApplication.server.data, "voucher_units").size)
    }
}
