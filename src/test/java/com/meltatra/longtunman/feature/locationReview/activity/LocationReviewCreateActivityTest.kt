package com.meltatra.longtunman.feature.locationReview.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.review.location.LocationReviewsFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.location.view.LocationStarListView
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.Composing
import com.meltatra.longtunman.feature.locationReviews.activity.LocationReviewsActivity
import location.Traveller
import location.ui.ReviewItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.GraphqlStandInServer

/**
 * The reviews of a place are listed, and a signed-in user rates the place and writes a review of it; from a
 * review's menu the user reports another's review and deletes the user's own.
 */
@RunWith(RobolectricTestRunner::class)
class LocationReviewCreateActivityTest {

    /**
     * A getter, so each access fetches the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signInTheTraveller() {
        // Runs before each test, so both tests start signed in as the traveller.
        signIn(Traveller.PHONE)
    }

    @Test
    fun theReviewsOfAPlaceAreListed() {
        // As the location screen's actions open the list: the activity's intent with the fragment's arguments.
        val intent = LocationReviewsActivity.createIntent(app).apply { putExtras(LocationReviewsFragment.createArguments("location-riverside-cafe")) }
        // setup() takes the activity through create, start and resume, so its fragment is attached
        // before the polling starts.
        val screen = Robolectric.buildActivity(LocationReviewsActivity::class.java, intent).setup().get()
        // Both texts must appear: one is another user's review from the fixture, the other is the
        // traveller's own review added before the test.
        val shown = waitFor("the reviews", STEP) { texts(screen.window.decorView).takeIf { "Quiet tables by the water." in it && "Too loud at noon." in it } }
        // The message prints the shown texts when the reviewer's name is missing.
        assertTrue("$shown", shown!!.contains("Somchai"))

        // Report is used on another user's review; delete is used on the traveller's own review
        // below.
        reviewMenu(screen, "review-somchai-cafe", R.string.location_review__option_report_title)
        tapInDialog(R.string.location_review__option_report_advertising)
        // The feedback must match kind, target, the reason "advertising" and the traveller as its
        // user, so a different report does not pass.
        waitFor("the report kept") {
            GraphqlStandInServer.records(TestLongTunManApplication.server.data, "feedbacks")
                .firstOrNull { it["kind"] == "review_location" && it["target"] == "review-somchai-cafe" && it["reason"] == "advertising" && it["user"] == Traveller.ID }
        }
        reviewMenu(screen, "review-traveller-cafe", R.string.location_review__option_delete_title)
        tapInDialog(R.string.all__delete)
        // Deleting marks the status "removed" rather than dropping the record, so the wait looks
        // for that status on the same id.
        waitFor("the review deleted") { reviews.firstOrNull { it["id"] == "review-traveller-cafe" && it["status"] == "removed" } }
    }

    /**
     * Read on each access; the cast to mutable maps lets the fixtures add and remove reviews.
     */
    @Suppress("UNCHECKED_CAST")
    private val reviews get() = TestLongTunManApplication.server.data["location_reviews"] as MutableList<MutableMap<String, Any?>>

    /** The traveller has reviewed the cafe too. */
    @Before
    fun travellersReview() {
        // The id is the one the delete step and the cleanup use; the rating is 2.
        reviews += mutableMapOf("id" to "review-traveller-cafe", "location" to "location-riverside-cafe", "creator" to Traveller.ID, "status" to "published",
            "created_time" to "2026-12-02T09:00:00Z", "rating" to 2, "content" to "Too loud at noon.")
    }

    @After
    fun forgetTheTravellersReviewAndReports() {
        // Removes the review by id whether or not the test deleted it, since deleting only changes
        // its status.
        reviews.removeAll { it["id"] == "review-traveller-cafe" }
        // Removes every review_location feedback, not only the traveller's.
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "feedbacks").removeAll { it["kind"] == "review_location" }
        // Drops the whole "photos" and "uploads" entries from the server data.
        listOf("photos", "uploads").forEach { TestLongTunManApplication.server.data.remove(it) }
    }

    /** Taps the options of the review [reviewId] on [screen], then the menu's [item]. */
    private fun reviewMenu(screen: LocationReviewsActivity, reviewId: String, item: Int) {
        // Finds the ReviewItemView whose data carries the given reviewId, and !! fails at once if
        // there is none.
        click(find<ReviewItemView>(screen.window.decorView) { it.data?.reviewId == reviewId }!!.findViewById(R.id.btnOptions)!!)
        tapInDialog(item)
    }

    /** Taps the shown dialog's (or sheet's) view that says the text [text]. */
    private fun tapInDialog(text: Int) {
        // Resolves the resource so it can be matched against the text a view shows.
        val shownText = app.getString(text)
        click(waitFor("\"$shownText\"") {
            // Only dialogs still showing are searched, so an earlier closed menu is not matched,
            // and the first dialog with a view showing the text wins.
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.firstNotNullOfOrNull { shown(it, shownText) }
        })
    }

    @Test
    fun aSignedInUserRatesAndReviewsAPlace() {
        val screen = Robolectric.buildActivity(
            LocationReviewCreateActivity::class.java,
            LocationReviewCreateActivity.createIntent(app, "location-lumphini-park", "Lumphini Park"),
        ).setup().get()
        val stars = screen.findViewById<LocationStarListView>(R.id.vStar)!!
        // Waits until the container is shown, since the stars and fields inside it cannot take
        // taps before that.
        waitFor("the rating", STEP) { screen.findViewById<ViewGroup>(R.id.vContainer)!!.takeIf { it.isShown } }

        // The fourth star, at index 3, gives rating 4, which is asserted below.
        click(stars.getChildAt(3))
        screen.findViewById<EditText>(R.id.etReview)!!.setText("Shady paths for a morning run.")
        // with a photo picked and cropped
        Composing.pickAndCrop(screen, screen.requireViewById(R.id.vAddPhoto), Composing.photo("park.jpg"))
        // action_rate is the menu item that saves the review.
        shadowOf(screen).clickMenuItem(R.id.action_rate)

        @Suppress("UNCHECKED_CAST")
        val reviews = TestLongTunManApplication.server.data["location_reviews"] as List<Map<String, Any?>>
        // Matched by creator and place rather than by id, since the server assigns the new
        // review's id.
        val mine = waitFor("the saved review", STEP) { reviews.firstOrNull { it["creator"] == Traveller.ID && it["location"] == "location-lumphini-park" } }
        assertEquals(4, mine?.get("rating"))
        assertEquals("Shady paths for a morning run.", mine?.get("content"))
        waitFor("the screen's finish", STEP) { screen.isFinishing.takeIf { it } }
        // The place's reviews show it with its photo.
        val intent = LocationReviewsActivity.createIntent(app).apply { putExtras(LocationReviewsFragment.createArguments("location-lumphini-park")) }
        val list = Robolectric.buildActivity(LocationReviewsActivity::class.java, intent).setup().get()
        // The item is looked up by the saved review's id, and the wait passes when its photo view
        // is shown.
        waitFor("the review's photo", STEP) { find<ReviewItemView>(list.window.decorView) { it.data?.reviewId == mine!!["id"] }?.findViewById<View>(R.id.ivPhoto)?.takeIf { it.isShown } }
    }
}
