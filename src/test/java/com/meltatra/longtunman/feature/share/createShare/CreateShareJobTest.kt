/*
 * Tests CreateShareActivity against the server data shared through
 * TestLongTunManApplication.server. The first test shares a series with a comment through the
 * menu's share action and inspects the article record that the server appends. The second test
 * opens the screen to edit a share id that the server lacks, and reads the fragment presenter's
 * view state until it carries an error. Each test undoes its effects in a finally block: the
 * articles list is trimmed back to its snapshot, or the activity is torn down.
 */
package com.meltatra.longtunman.feature.share.createShare

import android.widget.EditText
import app.share.create.CreateShareFragment
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.Writer
import com.meltatra.longtunman.feature.share.createShare.activity.CreateShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A series shared with a comment becomes a post of the user that names the series as its origin. */
@RunWith(RobolectricTestRunner::class)
class CreateShareJobTest {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun sharedSeriesBecomesAPost() {
        // Signing in as Writer gives the new post Writer.ID as its creator.
        signIn(Writer.PHONE)
        @Suppress("UNCHECKED_CAST")
        val articles = TestLongTunManApplication.server.data["articles"] as MutableList<Map<String, Any?>>
        // toList makes a separate copy, which serves both to spot the new post and to restore the
        // list afterwards.
        val before = articles.toList()
        try {
            val origin = NorroVex.create("series-rivers", NorroVex.NorroVexType.SERIES)
            // The last argument is null, so this makes a new share; the second test passes an id
            // there to edit one.
            val intent = CreateShareActivity.createIntent(RuntimeEnvironment.getApplication(), "series:series-rivers", origin, null)
            val screen = Robolectric.buildActivity(CreateShareActivity::class.java, intent).setup().get()
            // Waits for the series title from the server's data, so the share's origin has loaded
            // before the comment is typed.
            waitFor("the shared series", STEP) { texts(screen.window.decorView).takeIf { "Rivers of the North" in it } }
            screen.requireViewById<EditText>(R.id.txtSharedText).setText("A season worth reading.")
            // The share is triggered through the menu item, as a tap on the action bar would
            // trigger it.
            shadowOf(screen).clickMenuItem(R.id.action_share)
            // The wait goes on until the last article is one not in the snapshot; null keeps
            // waitFor polling.
            val post = waitFor("the share post") { articles.lastOrNull()?.takeIf { it !in before } }
            assertEquals(Writer.ID, post["creator"])
            assertEquals("series-rivers", (post["origin"] as Map<*, *>)["series"])
            // The comment is stored as the content of the post's single block; single fails if
            // more blocks were made.
            assertEquals("A season worth reading.", ((post["blocks"] as Map<*, *>)["data"] as List<Map<*, *>>).single()["content"])
            // takeIf turns false into null, so the wait lasts until the activity is finishing.
            waitFor("the share screen to close") { screen.isFinishing.takeIf { it } }
        } finally {
            // retainAll drops every article added since the snapshot, even when an assertion above
            // failed.
            articles.retainAll(before)
        }
    }

    @Test
    fun editingAShareTheServerNoLongerHasEndsTheLoadWithTheError() {
        signIn(Writer.PHONE)
        val origin = NorroVex.create("series-rivers", NorroVex.NorroVexType.SERIES)
        // "share-deleted" is an id the server's data doesn't hold, so loading the share for
        // editing must fail.
        val intent = CreateShareActivity.createIntent(RuntimeEnvironment.getApplication(), "series:series-rivers", origin, "share-deleted")
        val screen = Robolectric.buildActivity(CreateShareActivity::class.java, intent).setup()
        try {
            val list = screen.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as CreateShareFragment
            // The presenter and its state may be null until the fragment is set up; polling goes
            // on until a state carries an error.
            val state = waitFor("error of the edited share's load") { list.presenter?.getViewState()?.value?.takeIf { it.error != null } }
            // Once the error is set, loading must be off rather than left running.
            assertFalse(state.isLoading)
        } finally {
            // The activity's lifecycle is ended even if the wait timed out.
            screen.pause().stop().destroy()
        }
    }
}
