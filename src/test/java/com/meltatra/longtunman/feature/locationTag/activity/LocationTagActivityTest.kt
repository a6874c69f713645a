/*
 * Walks the composer's location tag end to end: the composer starts LocationTagActivity for a
 * result, and the test builds that screen from the started intent, searches for a place and picks
 * it. The result is then handed back to the composer with receiveResult before the post is written
 * and published. The published post is kept in post so the @After can remove it through
 * ComposerSteps even when a later assertion fails.
 */
package com.meltatra.longtunman.feature.locationTag.activity

import android.Manifest
import android.app.Activity
import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.ComposerSteps
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import location.Traveller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The post composer's location tag: a place found by a word of its name is tagged on the post, saved with it,
 * and shown on the post as it is read.
 */
@RunWith(RobolectricTestRunner::class)
class LocationTagActivityTest {

    /**
     * Stays null until publish returns, so the cleanup does nothing when the test fails before
     * publishing.
     */
    private var post: Map<String, Any?>? = null

    @After
    fun removePost() {
        post?.let(ComposerSteps::remove)
    }

    @Test
    fun aPlaceFoundByNameIsTagged() {
        signIn(Traveller.PHONE)
        val composer = ComposerSteps.open(Traveller.ID)
        click(waitFor("the location tag", STEP) { shown(composer.window.decorView, composer.getString(R.string.create_post__location_tag)) })
        // nextStartedActivityForResult is null until the composer has started the tag screen,
        // which keeps waitFor polling; the same intent is later reused as the request for
        // receiveResult.
        val tag = waitFor("the location tag screen", STEP) { shadowOf(composer).nextStartedActivityForResult?.intent }
        val screen = Robolectric.buildActivity(LocationTagActivity::class.java, tag).setup().get()
        // Recenter asks a user never asked for the location through the system's prompt.
        click(screen.requireViewById(R.id.btnRecenter))
        // orEmpty turns a missing request into an empty list, so the check fails instead of
        // throwing.
        assertTrue(shadowOf(screen).lastRequestedPermission?.requestedPermissions.orEmpty().contains(Manifest.permission.ACCESS_COARSE_LOCATION))
        waitFor("the search field", STEP) { screen.findViewById<EditText?>(R.id.edtSearch) }.setText("Riverside")

        // The place is found by the word "Riverside" typed above.
        click(waitFor("the place found", STEP) { shown(screen.window.decorView, "Riverside Cafe") })

        // Picking a place ends the tag screen with RESULT_OK and the place's id under
        // IN_EX_LOCATION_ID.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("location-riverside-cafe", shadowOf(screen).resultIntent.getStringExtra("IN_EX_LOCATION_ID"))
        // The pick also puts the place first in the traveller's recent locations on the server.
        waitFor("the place among the recent ones", STEP) {
            @Suppress("UNCHECKED_CAST")
            (TestLongTunManApplication.server.data["recent_locations"] as Map<String, List<Any?>>?)?.get(Traveller.ID)?.firstOrNull()?.takeIf { it == "location-riverside-cafe" }
        }
        // Passing the screen's own result code and intent back mirrors what the system would
        // deliver to the composer.
        shadowOf(composer).receiveResult(tag, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        waitFor("the place on the post", STEP) { shown(composer.window.decorView, "Riverside Cafe") }

        ComposerSteps.write(composer, "Coffee by the river", "The best seat faces the water.", "Travel")
        post = ComposerSteps.publish(composer, "Coffee by the river")
        // The post stores its location as a map, and the map's id must be the tagged place.
        assertEquals("location-riverside-cafe", (post!!["location"] as Map<*, *>?)?.get("id"))
        // The post is opened by the id the server gave it on publishing.
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(RuntimeEnvironment.getApplication(), post!!["id"] as String, true, false, null, null))
        waitFor("the place on the post as it is read", STEP) { reading.shownTexts().takeIf { "Coffee by the river" in it && "Riverside Cafe" in it } }
    }
}
