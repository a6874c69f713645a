package com.meltatra.longtunman.feature.locationDetail.activity

import android.content.Intent
import android.widget.ToggleButton
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.feed.view.FeedLocationHeaderContainerView
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.common.feed.view.locationReviews.ReviewSummaryView
import com.meltatra.longtunman.feature.chat.chatRoom.activity.ChatRoomActivity
import com.meltatra.longtunman.feature.locationReviews.activity.LocationReviewsActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.auth.withinWindow
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import location.Traveller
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
import org.robolectric.annotation.Config
import standin.GraphqlStandInServer

/**
 * A place's own screen, as a saved place opens it: its name, address, the count of its reviews, and its phone that dials;
 * the posts filed at it; its page is followed and the place bookmarked from there, and its name opens the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class LocationDetailActivityTest {

    @Suppress("UNCHECKED_CAST")
    private val place get() = (TestLongTunManApplication.server.data["locations"] as List<MutableMap<String, Any?>>).first { it["id"] == "location-riverside-cafe" }

    /** The cafe has a phone and a page; a post is filed at it (the post keeps the location, as the composer keeps it). */
    @Before
    fun phone() {
        place["tel"] = "021234567"
        place["page"] = "page-feed-1"
        record("articles", "article-feed-1")["location"] = place
    }

    private fun record(list: String, id: String) = GraphqlStandInServer.records(TestLongTunManApplication.server.data, list).first { it["id"] == id }

    @After
    fun noPhone() {
        place["tel"] = null
        place["page"] = null
        record("articles", "article-feed-1").remove("location")
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "follows").removeAll { it["follower"] == Traveller.ID }
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "bookmarks").removeAll { it["user"] == Traveller.ID }
    }

    @Test
    fun aPlaceShowsItsNameAddressAndReviewCount() {
        signIn(Traveller.PHONE)
        val intent = LocationDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), "location-riverside-cafe", true)
        val screen = Robolectric.buildActivity(LocationDetailActivity::class.java, intent).setup().get()
        waitFor("the place", STEP) {
            texts(screen.window.decorView).takeIf { it.containsAll(listOf("Riverside Cafe", "Phra Nakhon, Bangkok", "1 review")) }
        }
        click(shown(screen.window.decorView, "021234567")!!)
        val dial = waitFor("the dialer") { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL } }
        assertEquals("tel:021234567", dial.dataString)

        waitFor("the post filed at the place") { screen.shownTexts().takeIf { "Night markets of Bangkok" in it } }

        val header = find<FeedLocationHeaderContainerView>(screen.window.decorView)!!
        click(header.findViewById(R.id.btnFollow)!!)
        waitFor("the page followed") {
            GraphqlStandInServer.records(TestLongTunManApplication.server.data, "follows").firstOrNull { it["follower"] == Traveller.ID && it["followee"] == "page-feed-1" }
        }
        val bookmark = header.findViewById<ToggleButton>(R.id.btnBookmark)!!
        click(bookmark)
        waitFor("the place bookmarked") {
            GraphqlStandInServer.records(TestLongTunManApplication.server.data, "bookmarks").firstOrNull { it["user"] == Traveller.ID && it["kind"] == "location" && it["target"] == "location-riverside-cafe" }
        }
        waitFor("the bookmarked banner") { screen.shownTexts().takeIf { screen.getString(R.string.banner__bookmarked) in it } }
        assertTrue(bookmark.isChecked)
        click(header.findViewById(R.id.tvDisplayName)!!)
        val page = waitFor("the page's profile") { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == PageProfileActivity::class.java.name } }
        assertEquals("page-feed-1", page.getStringExtra("PAGE_ID"))
        // The page's Message opens a chat with the page; the reviews summary the place's reviews.
        click(header.findViewById(R.id.btnMessage)!!)
        assertEquals("page-feed-1", waitFor("the chat with the page") { started(ChatRoomActivity::class.java) }.getStringExtra("CHAT_ROOM_TARGET_ID"))
        click(find<ReviewSummaryView>(screen.window.decorView)!!.findViewById(R.id.tvReviews)!!)
        waitFor("the place's reviews") { started(LocationReviewsActivity::class.java) }
        // so does the reviews row's last card, by its word
        click(scrollTo<TextView>(find<RecyclerView>(find<ReviewSummaryView>(screen.window.decorView)!!)!!, "the reviews' See all") { it.text == screen.getString(R.string.all__see_all) })
        waitFor("the place's reviews from See all") { started(LocationReviewsActivity::class.java) }

        // its "⋯": the place's options, whose Open map opens the map at the place
        click(header.findViewById(R.id.btnOptions)!!)
        click(waitFor("the place's options") {
            org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { shown(it.window!!.decorView, screen.getString(R.string.location__option_open_map_title)) }
        })
        val map = waitFor("the map") { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertTrue("13.7563" in map.dataString!!)
        // its mode bar's Popular: the place's feed in that mode, its chip selected
        assertTrue(shown(screen.window.decorView, screen.getString(R.string.location__post))!!.isSelected)
        click(shown(screen.window.decorView, screen.getString(R.string.location__popular))!!)
        waitFor("Popular selected") { shown(screen.window.decorView, screen.getString(R.string.location__popular))?.takeIf { it.isSelected } }
        waitFor("the place's feed") { screen.shownTexts().takeIf { "Night markets of Bangkok" in it } }
        // its Question, the mode bar scrolled to it: the questions asked at the place
        val question = record("questions", "question-feed-1").apply { put("location", place) }
        try {
            val modes = find<RecyclerView>(find<MenuHListView>(screen.window.decorView)!!)!!
            click(scrollTo<TextView>(modes, "the Question chip") { it.text == screen.getString(R.string.location__question) })
            waitFor("the place's question") { screen.shownTexts().takeIf { "Where to eat noodles in Bangkok?" in it } }
        } finally {
            question.remove("location")
        }
        // its Back card, inside the window: the screen ends
        click(screen.findViewById<android.view.View>(R.id.vBack)?.takeIf { withinWindow(it) }!!)
        assertTrue(screen.isFinishing)
    }

    /** The place's "⋯" menu: Report (a reason); for a page's admin, Claim as the page. */
    @Test
    fun aPlacesMenuReportsAndClaimsIt() {
        place["page"] = null
        asAdmin {
            val screen = open()
            option(screen, R.string.location__option_report_title)
            click(waitFor("the report reasons") { dialogText(screen.getString(R.string.location__option_report_inappropriate)) })
            waitFor("the report kept") {
                GraphqlStandInServer.records(TestLongTunManApplication.server.data, "feedbacks").firstOrNull { it["user"] == Traveller.ID && it["target"] == "location-riverside-cafe" }
            }
            waitFor("the reported banner") { screen.shownTexts().takeIf { screen.getString(R.string.banner__reported_location) in it } }

            option(screen, R.string.location__option_claim_title)
            click(waitFor("the page to claim as") { dialogText("Bangkok Travel Notes") })
            click(waitFor("the claim's confirm") { dialogText(screen.getString(R.string.location__option_claim_confirm_dialog_claim)) })
            waitFor("the place claimed") { place["page"]?.takeIf { it == "page-feed-1" } }
            waitFor("the claimed banner") { screen.shownTexts().takeIf { screen.getString(R.string.banner__location_claimed) in it } }
            screen.finish()
        }
    }

    /** The place's "⋯" menu, for the admin of the page that holds the place: Unclaim, confirmed. */
    @Test
    fun aPlacesPageUnclaimsIt() {
        asAdmin {
            val screen = open()
            option(screen, R.string.location__option_unclaim_title)
            click(waitFor("the unclaim's confirm") { dialogText(screen.getString(R.string.location__option_unclaim_confirm_dialog_confirm)) })
            waitFor("the place unclaimed") { true.takeIf { place["page"] == null } }
            waitFor("the unclaimed banner") { screen.shownTexts().takeIf { screen.getString(R.string.banner__location_unclaimed) in it } }
            screen.finish()
        }
    }

    /** The cafe sells more vouchers than its row shows (the test's own, copies of voucher-1): the row's See all opens them all. */
    @Test
    fun aPlacesVouchersSeeAllOpensThemAll() {
        val vouchers = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "vouchers")
        val sold = (1..6).map { n ->
            HashMap(vouchers.first { it["id"] == "voucher-1" }).apply {
                put("id", "voucher-cafe-$n")
                put("locations", mapOf("range" to mapOf("data" to listOf(place))))
            }
        }
        vouchers.addAll(sold)
        try {
            signIn(Traveller.PHONE)
            val screen = open()
            val row = scrollTo<com.meltatra.longtunman.common.feed.view.vouchers.location.VoucherLocationSectionView>(
                find<RecyclerView>(screen.window.decorView) { it.id == R.id.recyclerView }!!, "the place's vouchers") { true }
            click(waitFor("the vouchers' See all") { row.findViewById<android.view.View>(R.id.btnSeeAll)?.takeIf { it.isShown } })
            waitFor("the place's vouchers screen") { started(com.meltatra.longtunman.feature.reservation.syvaNo.activity.SyvaNoActivity::class.java) }
            // so does the row's last card, by its word
            click(scrollTo<TextView>(find<RecyclerView>(row)!!, "the row's See all card") { it.text == screen.getString(R.string.all__see_all) })
            waitFor("the place's vouchers screen from the card") { started(com.meltatra.longtunman.feature.reservation.syvaNo.activity.SyvaNoActivity::class.java) }
            screen.finish()
        } finally {
            vouchers.removeAll(sold)
        }
    }

    /** Runs [steps] signed in as the traveller, made the owner of the place's page (page-feed-1) meanwhile. */
    private fun asAdmin(steps: () -> Unit) {
        val page = record("pages", "page-feed-1")
        page["admins"] = listOf(mapOf("user" to Traveller.ID, "role" to "owner", "permissions" to listOf("edit", "manage")))
        try {
            signIn(Traveller.PHONE)
            steps()
        } finally {
            page.remove("admins")
            GraphqlStandInServer.records(TestLongTunManApplication.server.data, "feedbacks").removeAll { it["user"] == Traveller.ID }
        }
    }

    private fun open(): LocationDetailActivity {
        val intent = LocationDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), "location-riverside-cafe", true)
        val screen = Robolectric.buildActivity(LocationDetailActivity::class.java, intent).setup().get()
        waitFor("the place") { screen.shownTexts().takeIf { "Riverside Cafe" in it } }
        return screen
    }

    /** Taps the header's "⋯" and the option [title] in the menu it opens. */
    private fun option(screen: LocationDetailActivity, title: Int) {
        click(find<FeedLocationHeaderContainerView>(screen.window.decorView)!!.findViewById(R.id.btnOptions)!!)
        click(waitFor("the option ${screen.getString(title)}") { dialogText(screen.getString(title)) })
    }

    /** The shown text [text] in a shown dialog (a menu, a confirm, a bottom sheet). */
    private fun dialogText(text: String) =
        org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { shown(it.window!!.decorView, text) }
}
