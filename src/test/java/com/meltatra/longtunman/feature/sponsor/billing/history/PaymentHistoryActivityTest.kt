/*
 * Tests PaymentHistoryActivity for the wallet "wallet-user-pay" against the shared server data.
 * Before each test, two paid payments are appended to that data: a boost invoice payment and a
 * later coupon payment. They are removed by id after each test. The test checks that the boost
 * payment's row shows its id and net balance, and that tapping it starts PaymentDetailActivity
 * with PAYMENT_ID. It then checks that the detail shows the same amount. Last, it checks that the
 * Coupon tab shows the coupon payment alone.
 */
package com.meltatra.longtunman.feature.sponsor.billing.history

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.sponsor.billing.detail.activity.PaymentDetailActivity
import com.meltatra.longtunman.feature.sponsor.billing.history.activity.PaymentHistoryActivity
import menu.adapter.MenuAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.GraphqlStandInServer

/**
 * A wallet's paid boost payments, newest first, each opening its detail, and its coupon payments under the
 * Coupon tab. A payment passes only through the payment gateway, which refuses every charge, so the test gives the
 * wallet paid ones.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentHistoryActivityTest {
    /**
     * records returns the server's live list, read again on each use; += appends to it directly.
     */
    private val payments get() = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "payments")

    @Before
    fun payABoost() {
        // The boost payment's amount is 500 but its net_balance is 535, and the tests look for
        // "535.00", so the screens show the net balance.
        payments += mutableMapOf(
            "id" to "payment-paid", "wallet" to mapOf("id" to "wallet-user-pay"), "for" to "sponsor_invoice", "amount" to 500.0, "net_balance" to 535.0,
            "status" to "paid", "modified_time" to "2026-12-10T09:30:00Z",
            "pay_for" to mapOf("sponsor_invoice" to mapOf("items" to mapOf("data" to listOf(mapOf(
                "id" to "invoice-item-1", "amount" to 500.0, "created_time" to "2026-12-09T08:00:00Z", "stat_sponsor" to mapOf("impression" to 1200),
                "sponsor_purchase" to mapOf(
                    "id" to "purchase-1", "title" to "Weekend noodle promotion",
                    "sponsor" to mapOf("__typename" to "SponsorArticle", "id" to "sponsor-1", "slots" to listOf("feed"), "format" to "article"),
                ),
            ))))),
            "receive_from" to mapOf("solvilix" to mapOf("charge" to mapOf("card" to mapOf("issuer" to "visa", "last_digits" to "4242")))),
        )
        // Its "for" is coupon, so it must show only under the Coupon tab.
        payments += mutableMapOf(
            "id" to "payment-coupon", "wallet" to mapOf("id" to "wallet-user-pay"), "for" to "coupon", "amount" to 900.0, "net_balance" to 963.0,
            "status" to "paid", "modified_time" to "2026-12-11T10:00:00Z",
            "pay_for" to mapOf("coupon" to mapOf("id" to "coupon-paid", "status" to "available", "amount" to 1000.0)),
        )
    }

    @After
    fun forgetIt() {
        // Removal is by id, so both seeded records go even after a failed test, and other payments
        // stay.
        payments.removeAll { it["id"] == "payment-paid" || it["id"] == "payment-coupon" }
    }

    @Test
    fun historyListsTheWalletsPaidPaymentsAndOpensOne() {
        signIn("+66800000063")
        // The intent names both the business and its wallet; the seeded payments belong to that
        // wallet.
        val history = open(PaymentHistoryActivity::class.java, PaymentHistoryActivity.createIntent(RuntimeEnvironment.getApplication(), "business-user-pay", "wallet-user-pay"))

        // find returns the first shown TextView containing the payment's id, and that view is the
        // row that gets tapped.
        val row = waitFor("the paid payment") { find<TextView>(history.window.decorView) { it.isShown && "payment-paid" in it.text } }
        // 535.0 shown with two decimals gives "535.00"; the 500 amount alone would not match.
        waitFor("its amount") { history.shownTexts().takeIf { shown -> shown.any { "535.00" in it } } }
        click(row)

        // started gives the intent of the PaymentDetailActivity that the tap launched.
        val detail = waitFor("the payment's detail") { started(PaymentDetailActivity::class.java) }
        // The detail receives the tapped payment's id under PAYMENT_ID.
        assertEquals("payment-paid", detail.getStringExtra("PAYMENT_ID"))
        val paid = open(PaymentDetailActivity::class.java, detail)
        waitFor("its amount") { paid.shownTexts().takeIf { shown -> shown.any { "535.00" in it } } }

        // The tab bar is the RecyclerView whose adapter is a MenuAdapter.
        val tabs = waitFor("the tab bar") { find<RecyclerView>(history.window.decorView) { it.adapter is MenuAdapter } }
        // scrollTo brings the tab into view first; it is matched by its string resource, not by
        // its position.
        click(scrollTo<TextView>(tabs, "the Coupon tab") { it.text == history.getString(R.string.sponsor__payment_history_menu_coupon) })
        // The boost payment must also be gone, which proves the tab filters the list rather than
        // adding to it.
        waitFor("the wallet's coupon payment alone") {
            history.shownTexts().takeIf { shown -> shown.any { "payment-coupon" in it } && shown.none { "payment-paid" in it } }
        }
    }
}
