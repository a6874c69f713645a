package com.meltatra.longtunman.feature.reservation.type

import android.widget.ProgressBar
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.reservation.detail.activity.VoucherDetailActivity
import com.meltatra.longtunman.feature.reservation.feed.activity.FeedVouchersActivity
import com.meltatra.longtunman.feature.reservation.type.activity.VoucherTypeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The vouchers feed shows the vouchers on sale, each opening its detail, below its row of voucher types, which
 * opens a type: its vouchers, from every merchant, each opening its detail; then a merchant's vouchers of that type (as
 * a link to the type with the merchant opens them).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h800dp")
class VoucherTypeActivityTest {

    @Test
    fun feedListsVouchersAndTypesThenATypesAndAMerchantsAndOpensOne() {
        signIn("+66800000063")
        val app = RuntimeEnvironment.getApplication()
        val feed = open(FeedVouchersActivity::class.java, FeedVouchersActivity.createIntent(app))
        // The feed's pages load after the types: no loading row stays.
        waitFor("the feed loaded") { (shown(feed.window.decorView, "Food") != null && find<ProgressBar>(feed.window.decorView) { it.isShown } == null).takeIf { it } }
        waitFor("the feed's vouchers") { feed.shownTexts().takeIf { "Grill dinner for two" in it && "Noodle set for two" in it } }
        click(shown(feed.window.decorView, "Noodle set for two")!!)
        assertEquals("voucher-1", waitFor("the feed's voucher's detail") { started(VoucherDetailActivity::class.java) }.getStringExtra("IN_EX_VOUCHER_ID"))
        click(shown(feed.window.decorView, "Food")!!)
        val type = open(VoucherTypeActivity::class.java, waitFor("the type's screen") { started(VoucherTypeActivity::class.java) })
        waitFor("the type's vouchers") { type.shownTexts().takeIf { "Grill dinner for two" in it && "Noodle set for two" in it } }

        val merchant = open(VoucherTypeActivity::class.java, VoucherTypeActivity.createIntent(app, "food", "merchant-2", null))
        waitFor("River Grill's vouchers alone") { texts(merchant.window.decorView).takeIf { "Grill dinner for two" in it && "Noodle set for two" !in it } }
        click(shown(merchant.window.decorView, "Grill dinner for two")!!)
        val detail = waitFor("the voucher's detail") { started(VoucherDetailActivity::class.java) }
        assertEquals("voucher-2", detail.getStringExtra("IN_EX_VOUCHER_ID"))
    }
}
