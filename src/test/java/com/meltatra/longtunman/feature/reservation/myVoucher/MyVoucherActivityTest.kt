package com.meltatra.longtunman.feature.reservation.myVoucher

import com.meltatra.longtunman.feature.reservation.myVoucher.all.activity.MyVoucherActivity
import com.meltatra.longtunman.feature.reservation.myVoucher.detail.activity.MyVoucherDetailActivity
import com.meltatra.longtunman.feature.reservation.myVoucher.qr.activity.MyVoucherQrActivity
import com.meltatra.longtunman.feature.sponsor.billing.PayScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 71: the user's vouchers, one's detail, and the way to its redeem code. */
@RunWith(RobolectricTestRunner::class)
class MyVoucherActivityTest {

    @Test
    fun heldVoucherOpensItsDetailAndLeadsToItsCode() {
        PayScreens.signIn()
        val mine = PayScreens.open(MyVoucherActivity.createIntent(RuntimeEnvironment.getApplication()))

        PayScreens.tap(PayScreens.waitForText(mine, "Noodle set for two"))
        val detailIntent = PayScreens.next()!!
        assertEquals(MyVoucherDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = PayScreens.open(detailIntent)
        PayScreens.waitForText(detail, "Noodle set for two")

        PayScreens.tap(PayScreens.waitForText(detail, "See code"))
        val qrIntent = PayScreens.next()!!
        assertEquals(MyVoucherQrActivity::class.java.name, qrIntent.component!!.className)
        assertEquals("NOODLE-7Q2K", qrIntent.getStringExtra("IN_EX_MY_VOUCHER_CODE"))
    }
}
