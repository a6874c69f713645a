/*
 * Opens the stock discussion composer, types one line of text and posts it. It then reads back the
 * writer's published post from the server and checks two things: the invest fields mark the stock
 * as bullish, and the body is a single block holding the typed text. It ends by waiting for the
 * composer to close.
 */
package com.meltatra.longtunman.feature.composer

import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A signed-in user starts a discussion about a stock from the stock's screen, bullish, and posts it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DiscussionJobTest {

    @After
    fun forget() {
        // Runs after each test with the same writer ID that published() reads below.
        Composing.forget(Writer.ID)
    }

    @Test
    fun aDiscussionAboutAStockIsPosted() {
        val composer = Composing.discussion()
        // The takeIf on isShown keeps polling until the field is on screen, so the text is not
        // typed into a view that is only inflated.
        waitFor("the text field", STEP) { composer.findViewById<EditText?>(R.id.edtContent)?.takeIf { it.isShown } }.setText("Harvest prices look firm.")
        Composing.post(composer)

        val post = Composing.published(Writer.ID)
        // filterValues drops the null entries, so only the invest fields that carry a value are
        // compared against the two expected pairs.
        assertEquals(mapOf("invest_security" to "security-feed-1", "invest_sentiment" to "bullish"), (post["invest"] as Map<*, *>).filterValues { it != null })
        assertEquals(listOf("Harvest prices look firm."), Composing.blocks(post).map { it["content"] })
        // The composer closes some time after the post is sent, so its finishing flag is polled
        // rather than read once.
        waitFor("the composer's finish", STEP) { composer.isFinishing.takeIf { it } }
    }
}
