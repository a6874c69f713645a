package com.meltatra.longtunman.feature.reservation.type

import com.meltatra.longtunman.feature.reservation.detail.activity.VoucherDetailActivity
import com.meltatra.longtunman.feature.reservation.type.activity.VoucherTypeActivity
import com.meltatra.longtunman.feature.sponsor.billing.PayScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 69: the vouchers of a type, from every merchant, each opening its detail. */
@RunWith(RobolectricTestRunner::class)
class VoucherTypeActivityTest {

    @Test
    fun typeListsItsVouchersAndOpensOne() {
        PayScreens.signIn()
        val type = PayScreens.open(VoucherTypeActivity.createIntent(RuntimeEnvironment.getApplication(), "food", null, "Food"))

        PayScreens.waitForText(type, "Grill dinner for two")
        PayScreens.tap(PayScreens.waitForText(type, "Noodle set for two"))

        val detail = PayScreens.next()!!
        assertEquals(VoucherDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("voucher-1", detail.getStringExtra("IN_EX_VOUCHER_ID"))
    }
}
