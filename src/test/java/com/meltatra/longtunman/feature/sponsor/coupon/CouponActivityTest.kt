/*
 * Tests the coupon screen for the signed-in user's pay business. Choosing the discounted package
 * creates a coupon record on the server and starts billing payment with that coupon as its
 * invoice, and the package's old price carries a single strikethrough over all its text. Both
 * tests sign in first and open CouponActivity for the same business.
 */
package com.meltatra.longtunman.feature.sponsor.coupon

import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.sponsor.billing.payment.activity.BillingPaymentActivity
import com.meltatra.longtunman.feature.sponsor.coupon.coupon.activity.CouponActivity
import app.schema.PaymentFor
import coupon.widget.CouponPriceView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A business buys a coupon: the chosen package is saved for the business and its payment opens. */
@RunWith(RobolectricTestRunner::class)
class CouponActivityTest {

    @Test
    fun chosenCouponIsSavedForTheBusinessAndGoesToPayment() {
        signIn("+66800000063")
        val coupons = Robolectric.buildActivity(CouponActivity::class.java, CouponActivity.createIntent(RuntimeEnvironment.getApplication(), "business-user-pay")).setup().get()
        // The discounted-price button is polled until shown, since the packages appear only after
        // the screen loads them.
        click(waitFor("the coupon package") { coupons.findViewById<View?>(R.id.btnDiscountedPrice)?.takeIf { it.isShown } })

        val payment = waitFor("the coupon's payment") { started(BillingPaymentActivity::class.java) }
        @Suppress("UNCHECKED_CAST")
        val coupon = (TestLongTunManApplication.server.data["coupons"] as List<Map<String, Any?>>).last()
        assertEquals("business-user-pay", coupon["business"])
        assertEquals(coupon["id"], payment.getStringExtra("IN_EX_INVOICE_ID"))
        // The -1 default makes the check fail if the payment-kind extra is missing.
        assertEquals(PaymentFor.coupon.ordinal, payment.getIntExtra("IN_EX_PAYMENT_FOR", -1))
    }

    /** The package's price before its discount is struck out whole, the currency sign at its end included. */
    @Test
    fun oldPriceIsStruckOutWhole() {
        signIn("+66800000063")
        val screen = Robolectric.buildActivity(CouponActivity::class.java, CouponActivity.createIntent(RuntimeEnvironment.getApplication(), "business-user-pay")).setup()
        try {
            val price = waitFor("the package's old price") {
                // The non-empty check waits until the price text is filled, not just laid out.
                find<CouponPriceView>(screen.get().window.decorView)?.findViewById<TextView>(R.id.tvPrice)?.takeIf { it.isShown && it.text.isNotEmpty() }
            }.text as Spanned
            // single fails if there are no strikethrough spans or several; a start of 0 and an end
            // equal to the length mean it covers every character.
            val strike = price.getSpans(0, price.length, StrikethroughSpan::class.java).single()
            assertEquals(0, price.getSpanStart(strike))
            assertEquals(price.length, price.getSpanEnd(strike))
        } finally {
            // The activity is paused, stopped and destroyed even when a wait or assertion fails,
            // so it does not stay alive after the test.
            screen.pause().stop().destroy()
        }
    }
}
