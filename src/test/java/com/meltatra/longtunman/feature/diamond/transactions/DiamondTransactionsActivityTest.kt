package com.meltatra.longtunman.feature.diamond.transactions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.stats.TransactionView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.diamond.purchasing.activity.DiamondPurchasingActivity
import com.meltatra.longtunman.feature.diamond.sendList.activity.DiamondSendListActivity
import com.meltatra.longtunman.feature.garviTix.activity.InsightActivity
import com.meltatra.longtunman.feature.diamond.transactions.activity.DiamondTransactionsActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.GraphqlStandInServer

/**
 * The user's diamond history, opened from the diamond screen: the diamonds sent and the article they went to;
 * then that article's author sees who sent it diamonds, from the post's insights. Diamonds come only from a purchase, which
 * the billing answers as unpaid, so the test gives the user the 30 diamonds sent.
 */
@RunWith(RobolectricTestRunner::class)
class DiamondTransactionsActivityTest {
    /**
     * The server's live diamond_transfers list; adding to it or removing from it changes what the
     * server answers.
     */
    private val transfers get() = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "diamond_transfers")

    @Before
    fun sendDiamonds() {
        transfers += mutableMapOf(
            "id" to "diamond-transfer-test", "user" to "user-pay", "article" to "article-feed-1", "quantity" to 30, "anonymous" to false,
            "created_time" to "2026-12-05T10:00:00Z",
        )
    }

    @After
    fun forgetThem() {
        // Removes only the record added above, matched by its id.
        transfers.removeAll { it["id"] == "diamond-transfer-test" }
    }

    @Test
    fun historyShowsTheDiamondsSentToAnArticleAndItsAuthorWhoSentThem() {
        signIn("+66800000063")
        val diamonds = Robolectric.buildActivity(DiamondPurchasingActivity::class.java, DiamondPurchasingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The row sits inside the TransactionView of the purchasing screen, and tapping it starts
        // the history screen.
        click(waitFor("the transactions row", STEP) { find<TransactionView>(diamonds.window.decorView)?.findViewById(R.id.layoutTransaction) })

        // started returns the intent of the history screen that was started, and the test builds
        // the screen from it.
        val history = Robolectric.buildActivity(DiamondTransactionsActivity::class.java, waitFor("the history", STEP) { started(DiamondTransactionsActivity::class.java) }).setup().get()
        // radioUsage switches the history to diamonds spent, where the added transfer shows with
        // its article's title.
        click(history.requireViewById(R.id.radioUsage))
        // The title and the quantity 30 must both be shown before the check passes.
        waitFor("the diamonds sent", STEP) { texts(history.window.decorView).takeIf { "Night markets of Bangkok" in it && "30" in it } }

        // The post's author (Somchai) opens its insights and, from its diamonds, who sent them.
        signIn("+66811110001")
        // The insights of the article that received the transfer, opened by its id.
        val insights = Robolectric.buildActivity(InsightActivity::class.java, InsightActivity.createPostIntent(RuntimeEnvironment.getApplication(), "article-feed-1")).setup().get()
        val rows = insights.requireViewById<RecyclerView>(R.id.recyclerView)
        // The list is scrolled back to its first row on every try, and the check passes only once
        // the diamond container is shown.
        click(waitFor("the post's diamonds", STEP) { rows.scrollToPosition(0); insights.findViewById<View?>(R.id.vDiamondContainer)?.takeIf { it.isShown } })
        val senders = Robolectric.buildActivity(DiamondSendListActivity::class.java, waitFor("who sent diamonds", STEP) { started(DiamondSendListActivity::class.java) }).setup().get()
        waitFor("the sender and the diamonds sent", STEP) {
            // The sender list may show in a fragment's own view or in a DialogFragment's dialog
            // window. The first fragment that yields texts either way is used.
            senders.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.let(::texts) ?: (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let(::texts) }
                ?.takeIf { "Pay User" in it && "30" in it }
        }
    }
}
