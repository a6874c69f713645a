package com.meltatra.longtunman.feature.sponsor.paymentMethod

import android.view.View
import app.payment.card.CardPaymentView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.sponsor.paymentMethod.creditcardCreate.activity.CreditCardCreateActivity
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundDetail.activity.FundDetailActivity
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundList.activity.FundListActivity
import menu.MenuDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The wallet's payment methods, the form that adds a card to the wallet, and a card's own screen that deletes it. */
@RunWith(RobolectricTestRunner::class)
class FundListActivityTest {

    @Test
    fun walletListsItsCardAndOpensTheCardForm() {
        signIn("+66800000063")
        val funds = open(FundListActivity::class.java, FundListActivity.createIntentForWallet(RuntimeEnvironment.getApplication(), "wallet-user-pay"))
        waitFor("the wallet's card") { funds.shownTexts().takeIf { shown -> shown.any { "4242" in it } } }

        click(funds.findViewById<View>(R.id.btnCreditCardCreate)!!)
        val createIntent = waitFor("the card form") { started(CreditCardCreateActivity::class.java) }
        assertEquals("wallet-user-pay", createIntent.getStringExtra("IN_EX_WALLET_ID"))
        val form = open(CreditCardCreateActivity::class.java, createIntent)
        waitFor("the form's Submit") { shown(form.window.decorView, "Submit") }

        // The card's own screen: its Delete row, confirmed, deletes it on the server.
        @Suppress("UNCHECKED_CAST")
        val cards = TestLongTunManApplication.server.data["fund_items"] as MutableList<Map<String, Any?>>
        val seeded = cards.toList()
        try {
            click(find<CardPaymentView>(funds.window.decorView)!!.getChildAt(0))
            val detail = open(FundDetailActivity::class.java, waitFor("the card's screen") { started(FundDetailActivity::class.java) })
            click(waitFor("the card's Delete") { shown(detail.window.decorView, "Delete") })
            val menu = waitFor("the delete confirmation") { detail.supportFragmentManager.findFragmentByTag("Card Delete") as MenuDialogFragment? }
            click(waitFor("the confirm option") { menu.dialog?.window?.decorView?.findViewWithTag(0) })
            // The seeded card comes back only once the delete's answer is handled (the card's screen then closes): the
            // app's AuthRetryInterceptor sends a request again when its answer comes with no user signed in, as after
            // this test's sign-out, and a delete sent again would remove the restored card.
            waitFor("the card's screen closed") { detail.isFinishing.takeIf { it } }
            assertTrue(cards.none { it["id"] == "fund-1" })
        } finally {
            cards.clear()
            cards += seeded
        }
    }
}
