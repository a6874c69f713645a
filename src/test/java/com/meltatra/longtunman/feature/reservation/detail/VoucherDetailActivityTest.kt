package com.meltatra.longtunman.feature.reservation.detail

import com.meltatra.longtunman.feature.reservation.detail.activity.VoucherDetailActivity
import com.meltatra.longtunman.feature.sponsor.billing.PayScreens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 70: a voucher's detail, with what is left of it and its buy-now section. */
@RunWith(RobolectricTestRunner::class)
class VoucherDetailActivityTest {

    @Test
    fun detailShowsTheVoucherAndItsBuyNow() {
        PayScreens.signIn()
        val detail = PayScreens.open(VoucherDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "voucher-1"))
        PayScreens.waitForText(detail, "Noodle set for two")
        PayScreens.waitForText(detail, "Amount left: 20")

        PayScreens.waitForText(detail, "Buy now")
    }
}
