package com.meltatra.longtunman.feature.diamond.sending

import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.GraphqlStandInServer

/**
 * A reader sends 50 diamonds to a post's author from the post's engagement row: the reader's balance falls by
 * 50 and the author's rises by 50.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SendDiamondsJobTest {
    /**
     * A getter, so each use reads the data the application's server holds at that moment.
     */
    private val data get() = TestLongTunManApplication.server.data

    /**
     * The server's live diamond_transactions list: adding to it or removing from it changes what
     * the server answers.
     */
    private val transactions get() = GraphqlStandInServer.records(data, "diamond_transactions")

    /**
     * A balance is the total on the user's last record, so a record the app appends after the send
     * wins over the seeded one. It is null when the user has no record.
     */
    private fun balance(user: String) = transactions.lastOrNull { it["user"] == user }?.get("total")

    @After
    fun forgetTheSend() {
        // Drops every transaction of the two users, whatever added it, and not just the ones from
        // this run.
        transactions.removeAll { it["user"] in listOf("user-feed-4", "user-feed-1") }
        GraphqlStandInServer.records(data, "diamond_transfers").removeAll { it["user"] == "user-feed-4" }
    }

    @Test
    fun diamondsGoFromTheReaderToTheAuthor() {
        // The seeded balance: 60 minus the 50 sent leaves the 10 that is asserted below.
        transactions += mutableMapOf("id" to "diamond-transaction-test", "user" to "user-feed-4", "total" to 60)
        signIn("+66811110004")
        val app = RuntimeEnvironment.getApplication()
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(app, "article-feed-1", true, false, null, null))
        click(waitFor("the post's diamond") { reading.findViewById<View>(R.id.vDiamondLayout)?.takeIf { it.isShown } })
        // The root view of the sheet's button, so later lookups search the whole dialog window.
        val sheet = waitFor("the diamonds sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btnDiamond2)?.rootView }
        click(sheet.requireViewById<View>(R.id.btnDiamond2))
        click(sheet.requireViewById<View>(R.id.btnSent))
        // The confirm button must be shown and have a listener, because a click that lands earlier
        // does nothing.
        click(waitFor("the confirmation") { sheet.findViewById<View>(R.id.btnConfirm)?.takeIf { it.isShown && it.hasOnClickListeners() } })
        // The banner marks the send as done; balances read before it could still show the seeded
        // value.
        waitFor("the sent banner") { reading.shownTexts().takeIf { app.getString(R.string.banner__diamond_sent) in it } }
        assertEquals(10, balance("user-feed-4"))
        // The author's last total is the 50 received.
        assertEquals(50, balance("user-feed-1"))
    }
}
