package com.meltatra.longtunman.feature.locationReview.activity

import android.view.ViewGroup
import android.widget.EditText
import app.review.location.LocationReviewsFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.location.view.LocationStarListView
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.locationReviews.activity.LocationReviewsActivity
import location.Traveller
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 57: the reviews of a place are listed, and a signed-in user rates the place and writes a review of it. */
@RunWith(RobolectricTestRunner::class)
class LocationReviewCreateActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signInTheTraveller() {
        signIn(Traveller.PHONE)
    }

    @Test
    fun theReviewsOfAPlaceAreListed() {
        // As the location screen's actions open the list: the activity's intent with the fragment's arguments.
        val intent = LocationReviewsActivity.createIntent(app).apply { putExtras(LocationReviewsFragment.createArguments("location-riverside-cafe")) }
        val screen = Robolectric.buildActivity(LocationReviewsActivity::class.java, intent).setup().get()
        val shown = waitFor("the reviews", STEP) { texts(screen.window.decorView).takeIf { "Quiet tables by the water." in it } }
        assertTrue("$shown", shown!!.contains("Somchai"))
    }

    @Test
    fun aSignedInUserRatesAndReviewsAPlace() {
        val screen = Robolectric.buildActivity(
            LocationReviewCreateActivity::class.java,
            LocationReviewCreateActivity.createIntent(app, "location-lumphini-park", "Lumphini Park"),
        ).setup().get()
        val stars = screen.findViewById<LocationStarListView>(R.id.vStar)!!
        waitFor("the rating", STEP) { screen.findViewById<ViewGroup>(R.id.vContainer)!!.takeIf { it.isShown } }

        click(stars.getChildAt(3))
        screen.findViewById<EditText>(R.id.etReview)!!.setText("Shady paths for a morning run.")
        shadowOf(screen).clickMenuItem(R.id.action_rate)

        @Suppress("UNCHECKED_CAST")
        val reviews = TestLongTunManApplication.server.data["location_reviews"] as List<Map<String, Any?>>
        val mine = waitFor("the saved review", STEP) { reviews.firstOrNull { it["creator"] == Traveller.ID && it["location"] == "location-lumphini-park" } }
        assertEquals(4, mine?.get("rating"))
        assertEquals("Shady paths for a morning run.", mine?.get("content"))
        waitFor("the screen's finish", STEP) { screen.isFinishing.takeIf { it } }
    }
}
