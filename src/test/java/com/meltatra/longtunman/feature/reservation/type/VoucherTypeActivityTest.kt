package com.meltatra.longtunman.feature.reservation.type

import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.reservation.detail.activity.VoucherDetailActivity
import com.meltatra.longtunman.feature.reservation.type.activity.VoucherTypeActivity
import com.meltatra.longtunman.feature.sponsor.billing.PayScreens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 69: the vouchers of a type, from every merchant, each opening its detail; then a merchant's vouchers of that
 * type (as a link to the type with the merchant opens them).
 */
@RunWith(RobolectricTestRunner::class)
class VoucherTypeActivityTest {

    @Test
    fun typeListsItsVouchersThenAMerchantsAndOpensOne() {
        PayScreens.signIn()
        val app = RuntimeEnvironment.getApplication()
        val type = PayScreens.open(VoucherTypeActivity.createIntent(app, "food", null, "Food"))
        PayScreens.waitForText(type, "Grill dinner for two")
        PayScreens.waitForText(type, "Noodle set for two")

        val merchant = PayScreens.open(VoucherTypeActivity.createIntent(app, "food", "merchant-2", null))
        waitFor("River Grill's vouchers alone") { texts(merchant.window.decorView).takeIf { "Grill dinner for two" in it && "Noodle set for two" !in it } }
        PayScreens.tap(PayScreens.waitForText(merchant, "Grill dinner for two"))
        val detail = PayScreens.next()!!
        assertEquals(VoucherDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("voucher-2", detail.getStringExtra("IN_EX_VOUCHER_ID"))
    }
}
