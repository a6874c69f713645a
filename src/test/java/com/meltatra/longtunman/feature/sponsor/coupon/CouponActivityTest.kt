package com.meltatra.longtunman.feature.sponsor.coupon

import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.sponsor.billing.payment.activity.BillingPaymentActivity
import com.meltatra.longtunman.feature.sponsor.coupon.coupon.activity.CouponActivity
import app.schema.PaymentFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 62: a business buys a coupon: the chosen package is saved for the business and its payment opens. */
@RunWith(RobolectricTestRunner::class)
class CouponActivityTest {

    @Test
    fun chosenCouponIsSavedForTheBusinessAndGoesToPayment() {
        signIn("+66800000063")
        val coupons = Robolectric.buildActivity(CouponActivity::class.java, CouponActivity.createIntent(RuntimeEnvironment.getApplication(), "business-user-pay")).setup().get()
        click(waitFor("the coupon package") { coupons.findViewById<View?>(R.id.btnDiscountedPrice)?.takeIf { it.isShown } })

        val payment = waitFor("the coupon's payment") { started(BillingPaymentActivity::class.java) }
        @Suppress("UNCHECKED_CAST")
        val coupon = (TestLongTunManApplication.server.data["coupons"] as List<Map<String, Any?>>).last()
        assertEquals("business-user-pay", coupon["business"])
        assertEquals(coupon["id"], payment.getStringExtra("IN_EX_INVOICE_ID"))
        assertEquals(PaymentFor.coupon.ordinal, payment.getIntExtra("IN_EX_PAYMENT_FOR", -1))
    }
}
