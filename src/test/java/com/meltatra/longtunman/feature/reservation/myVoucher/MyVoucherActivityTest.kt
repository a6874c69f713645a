/*
 * Gives the pay user a bought voucher before the test and takes it back after. The test walks from
 * the voucher list to the detail and on to the code screen, then back on the list to the Used tab.
 * The list activity stays open throughout, so the tab check at the end reads the same screen the
 * voucher was first clicked on.
 */
package com.meltatra.longtunman.feature.reservation.myVoucher

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.reservation.myVoucher.all.activity.MyVoucherActivity
import com.meltatra.longtunman.feature.reservation.myVoucher.detail.activity.MyVoucherDetailActivity
import com.meltatra.longtunman.feature.reservation.myVoucher.qr.activity.MyVoucherQrActivity
import menu.adapter.MenuAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The user's vouchers, one's detail, and the way to its redeem code; the test gives the user a bought voucher. */
@RunWith(RobolectricTestRunner::class)
class MyVoucherActivityTest {

    @Before
    fun buyAVoucher() {
        // The unit goes in live with no redeemed time, which the Used tab check at the end relies
        // on.
        HeldVoucher.give("NOODLE-7Q2K", "voucher-1", 390.0)
    }

    @After
    fun forgetIt() {
        // Removing by code leaves the voucher_units records as the seed has them.
        HeldVoucher.takeBack("NOODLE-7Q2K")
    }

    @Test
    fun heldVoucherOpensItsDetailAndLeadsToItsCode() {
        signIn("+66800000063")
        val mine = open(MyVoucherActivity::class.java, MyVoucherActivity.createIntent(RuntimeEnvironment.getApplication()))

        click(waitFor("the held voucher") { shown(mine.window.decorView, "Noodle set for two") })
        // The detail is built from the intent the list started, so it carries the list's extras.
        val detail = open(MyVoucherDetailActivity::class.java, waitFor("the voucher's detail") { started(MyVoucherDetailActivity::class.java) })
        waitFor("the voucher's name") { shown(detail.window.decorView, "Noodle set for two") }

        click(waitFor("See code") { shown(detail.window.decorView, "See code") })
        val qrIntent = waitFor("the voucher's code") { started(MyVoucherQrActivity::class.java) }
        // The code screen gets the whole code, not the masked preview the unit also holds.
        assertEquals("NOODLE-7Q2K", qrIntent.getStringExtra("IN_EX_MY_VOUCHER_CODE"))

        // The Used tab: the held voucher, not yet used, is not among them.
        val tabs = waitFor("the tab bar") { find<RecyclerView>(mine.window.decorView) { it.adapter is MenuAdapter } }
        // Of the list's RecyclerViews, the tab bar is the one whose adapter is a MenuAdapter;
        // scrollTo brings the Used label into reach before the click.
        click(scrollTo<TextView>(tabs, "the Used tab") { it.text == mine.getString(R.string.voucher__menu_used) })
        waitFor("the held voucher gone") { (shown(mine.window.decorView, "Noodle set for two") == null).takeIf { it } }
    }
}
