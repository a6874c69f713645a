/*
 * Three tests that each start from one feed row. scrollTo scrolls a RecyclerView until it finds a
 * row of the given view type whose data matches. The test then clicks a button in that row and
 * checks the outcome. Bookmarking must put the bookmark into the server's data and show the post
 * on the bookmarks screen. The popular-topics see-all row must start the community suggestions
 * screen. The shares see-all row must open a single-feed screen that lists the sharing post and
 * not another article. The @After removes the bookmark, so the seeded bookmarks stay as they were.
 */
package com.meltatra.longtunman.feature.feed

import android.view.View
import app.feed6.FeedFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import app.feed.view.FeedPopularSeeAllView
import app.feed.view.ShareGroupView
import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity
import org.junit.Assert.assertFalse
import com.meltatra.longtunman.common.feed.view.FeedEngagementView
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.bookmark.activity.BookmarkActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.topic.suggest.activity.IxdeRexActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The jobs that start from a tap on a feed row, which hands it to the feed's presenter (FeedScreenPresenter). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FeedRowJobTest {
    /**
     * The exact record the server is expected to store. It is matched by map equality both in the
     * wait and in the cleanup.
     */
    private val saved = mapOf("user" to "user-feed-1", "kind" to "article", "target" to "article-feed-1")

    @After
    fun restore() {
        val data = TestLongTunManApplication.server.data
        // Puts back a filtered copy without every equal map; when nothing was saved, the list
        // keeps the same entries.
        data["bookmarks"] = (data["bookmarks"] as List<*>).filter { it != saved }
    }

    /** A post bookmarked from its engagement row shows among the saved items. */
    @Test
    fun bookmarkingAPostFromItsRow() {
        signIn("+66811110001")
        val app = RuntimeEnvironment.getApplication()
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(app, "article-feed-1", true, false, null, null))
        // The reading screen's FeedFragment is taken only once it has a view, so the list inside
        // it exists.
        val feed = waitFor("the post's feed") { reading.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().firstOrNull { it.view != null } }
        // The engagement row is found by its data's target id.
        val row = scrollTo<FeedEngagementView>(feed.requireView().requireViewById(R.id.recyclerView), "the post's engagement row") { it.data?.target?.targetId == "article-feed-1" }
        click(row.findViewById<View>(R.id.btnBookmark)!!)
        // The bookmark counts as saved once the server's list holds a map equal to the expected
        // one.
        waitFor("the post among the user's bookmarks") { (TestLongTunManApplication.server.data["bookmarks"] as List<*>).takeIf { saved in it } }
        val bookmarks = open(BookmarkActivity::class.java, BookmarkActivity.createIntent(app))
        waitFor("the saved post") { bookmarks.shownTexts().takeIf { "Night markets of Bangkok" in it } }
    }

    /** The popular communities' see-all row opens the community suggestions. */
    @Test
    fun openingTheCommunitySuggestionsFromTheirRow() {
        // The value signIn returns is the intent that MainActivity is opened with.
        val main = open(MainActivity::class.java, signIn("+66811110001"))
        // The home feed is the FeedFragment whose presenter is a FeedHomeViewModelImpl; first
        // throws if there is none.
        val home = main.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().first { it.presenter is FeedHomeViewModelImpl }
        val row = scrollTo<FeedPopularSeeAllView>(home.requireView().requireViewById(R.id.recyclerView), "the popular communities' see-all row") {
            // The mode tells this see-all row apart from other see-all rows in the feed.
            it.data?.mode == FeedPopularSeeAllView.Data.SeeAllMode.FEED_POPULAR_TOPICS
        }
        click(row.findViewById<View>(R.id.btnSeeAll)!!)
        waitFor("the community suggestions") { started(IxdeRexActivity::class.java) }
    }

    /** The see-all of a home feed's shared post (its shares grouped) opens the posts that share it, and no other. */
    @Test
    fun openingTheSharesOfAPostFromItsRow() {
        val main = open(MainActivity::class.java, signIn("+66811110001"))
        val home = main.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().first { it.presenter is FeedHomeViewModelImpl }
        // The share group whose origin is the post article-feed-1.
        val row = scrollTo<ShareGroupView>(home.requireView().requireViewById(R.id.recyclerView), "the shares' see-all row") { it.data?.norroVex?.originId == "article-feed-1" }
        click(row.findViewById<View>(R.id.btnShares)!!)
        val shares = open(SingleFeedActivity::class.java, waitFor("the shares' screen") { started(SingleFeedActivity::class.java) })
        val texts = waitFor("the share post") { shares.shownTexts().takeIf { it.containsAll(listOf("Malee Reader", "Going to the second market tonight.")) } }
        // The shares screen must not show this other article's title.
        assertFalse(texts.contains("A weekend in Chiang Mai"))
    }
}
