package com.meltatra.longtunman.feature.locationTag.activity

import android.app.Activity
import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.waitFor
import location.Traveller
import location.clickableWith
import locationtag.LocationTagFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 21: the post composer's location tag: a place found by a word of its name is tagged on the post. */
@RunWith(RobolectricTestRunner::class)
class LocationTagActivityTest {

    @Test
    fun aPlaceFoundByNameIsTagged() {
        Traveller.signIn()
        // As the article composer opens it for a post with no place yet.
        val intent = LocationTagActivity.createIntent(RuntimeEnvironment.getApplication())
            .putExtras(LocationTagFragment.createArgs(null, LocationTagFragment.CreatingType.POST))
        val screen = Robolectric.buildActivity(LocationTagActivity::class.java, intent).setup().get()
        waitFor("the search field", STEP) { screen.findViewById<EditText?>(R.id.edtSearch) }.setText("Riverside")

        click(waitFor("the place found", STEP) { clickableWith(screen.window.decorView, "Riverside Cafe") })

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("location-riverside-cafe", shadowOf(screen).resultIntent.getStringExtra("IN_EX_LOCATION_ID"))
        waitFor("the place among the recent ones", STEP) {
            @Suppress("UNCHECKED_CAST")
            (TestLongTunManApplication.server.data["recent_locations"] as Map<String, List<Any?>>?)?.get(Traveller.ID)?.firstOrNull()?.takeIf { it == "location-riverside-cafe" }
        }
    }
}
