package com.meltatra.longtunman.feature.commentSettings

import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.commentSettings.activity.CommentSettingsActivity
import com.meltatra.longtunman.feature.commentSettings.activity.CommentSettingsActivity.CommentSettingsResult
import com.meltatra.longtunman.view.SelectItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 8: who may comment on a post. The post's options open the comment settings with the post's current choice
 * (comments on, marked); the writer picks "Comments off", and the screen hands that choice back to the composer.
 */
@RunWith(RobolectricTestRunner::class)
class CommentSettingsJobTest {

    @Test
    fun turnCommentsOff() {
        val app = RuntimeEnvironment.getApplication()
        val contract = CommentSettingsActivity.CommentSettingsResultContract()
        val screen = Robolectric.buildActivity(CommentSettingsActivity::class.java,
            contract.createIntent(app, CommentSettingsActivity.createIntent(app, true))).setup().get()
        fun row(text: String): View = ArrayList<View>()
            .also { screen.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .single().let { label -> generateSequence(label) { it.parent as? View }.first { it is SelectItemView } }
        assertTrue(row("Comments on").requireViewById<View>(R.id.imgSelected).isShown)

        click(row("Comments off"))

        assertTrue(screen.isFinishing)
        assertEquals(CommentSettingsResult.Success(isEnabled = false),
            contract.parseResult(shadowOf(screen).resultCode, shadowOf(screen).resultIntent))
    }
}
