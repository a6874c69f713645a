/*
 * Drives a signed-in writer through the composer to publish a post with comments off, then checks
 * both the server's record and the reading screen. The settings screen is built from the intent
 * the composer asked to start, and its result is handed back to the composer before publishing.
 * The post field is shared with the cleanup method so the server's data returns to its seed after
 * each run.
 */
package com.meltatra.longtunman.feature.commentSettings

import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.feed.view.FeedEngagementView
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.commentSettings.activity.CommentSettingsActivity
import com.meltatra.longtunman.feature.composer.ComposerSteps
import com.meltatra.longtunman.feature.composer.Writer
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.view.SelectItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Who may comment on a post. The composer's options open the comment settings with the post's current choice
 * (comments on, marked); the writer picks "Comments off", the post is published with comments off, and the post, as
 * it is read, offers no comment button.
 */
@RunWith(RobolectricTestRunner::class)
class CommentSettingsJobTest {

    /**
     * Set only once publishing returns; it stays null if the test fails earlier, and cleanup then
     * removes nothing.
     */
    private var post: Map<String, Any?>? = null

    @After
    fun removePost() {
        // Removes the post and the server's photos and uploads, so other tests see the seeded
        // data.
        post?.let(ComposerSteps::remove)
    }

    @Test
    fun turnCommentsOff() {
        signIn(Writer.PHONE)
        val composer = ComposerSteps.open(Writer.ID)
        ComposerSteps.write(composer, "Quiet otters", "No words needed.", "Nature")
        click(composer.requireViewById(R.id.vCommentSettings))
        val asked = waitFor("the comment settings", STEP) { shadowOf(composer).nextStartedActivityForResult?.intent }
        val screen = Robolectric.buildActivity(CommentSettingsActivity::class.java, asked).setup().get()
        // Walks up from the view showing the text through its parents to the first SelectItemView,
        // the whole row holding the check mark; first throws if no such parent exists.
        fun row(text: String): View = generateSequence<View>(shown(screen.window.decorView, text)) { it.parent as? View }.first { it is SelectItemView }
        assertTrue(row("Comments on").requireViewById<View>(R.id.imgSelected).isShown)
        click(row("Comments off"))
        assertTrue(screen.isFinishing)
        // Delivers the screen's result code and intent to the composer; this must happen before
        // publishing so the post carries the choice.
        shadowOf(composer).receiveResult(asked, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

        post = ComposerSteps.publish(composer, "Quiet otters")
        assertEquals(false, (post!!["options"] as Map<*, *>)["can_comment"])
        val app = RuntimeEnvironment.getApplication()
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(app, post!!["id"] as String, true, false, null, null))
        // Waits for the title and the bar's data as well, so the comment button's visibility
        // reflects this post rather than a bar not yet bound.
        val bar = waitFor("the post's engagement bar", STEP) { find<FeedEngagementView>(reading.window.decorView) { it.isShown }?.takeIf { "Quiet otters" in reading.shownTexts() && it.data != null } }
        assertFalse(bar.binding.commentView.isShown)
    }
}
