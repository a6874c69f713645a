package com.meltatra.longtunman.feature.feed

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed6.FeedFragment
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import app.feed.view.FeedPopularSeeAllView
import app.feed.view.ShareGroupView
import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity
import org.junit.Assert.assertFalse
import com.meltatra.longtunman.common.feed.view.FeedEngagementView
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.bookmark.activity.BookmarkActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.sponsor.billing.PayScreens.find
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
    private val saved = mapOf("user" to "user-feed-1", "kind" to "article", "target" to "article-feed-1")

    @After
    fun restore() {
        val data = TestLongTunManApplication.server.data
        data["bookmarks"] = (data["bookmarks"] as List<*>).filter { it != saved }
        FirebaseAuth.getInstance().signOut()
    }

    /** Job 10: a post bookmarked from its engagement row shows among the saved items. */
    @Test
    fun bookmarkingAPostFromItsRow() {
        TestLongTunManApplication.server
        signInAs("+66811110001")
        val app = RuntimeEnvironment.getApplication()
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(app, "article-feed-1", true, false, null, null))
        val feed = waitFor("the post's feed") { reading.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().firstOrNull { it.view != null } }
        val row = feedRow(feed, "the post's engagement row") { (it as? FeedEngagementView)?.data?.target?.targetId == "article-feed-1" }
        click(row.findViewById<View>(R.id.btnBookmark)!!)
        waitFor("the post among the user's bookmarks") { (TestLongTunManApplication.server.data["bookmarks"] as List<*>).takeIf { saved in it } }
        val bookmarks = open(BookmarkActivity::class.java, BookmarkActivity.createIntent(app))
        waitFor("the saved post") { bookmarks.shownTexts().takeIf { "Night markets of Bangkok" in it } }
    }

    /** Job 49: the popular communities' see-all row opens the community suggestions. */
    @Test
    fun openingTheCommunitySuggestionsFromTheirRow() {
        TestLongTunManApplication.server
        signInAs("+66811110001")
        val app = RuntimeEnvironment.getApplication()
        val main = open(MainActivity::class.java, Intent(app, MainActivity::class.java))
        val home = main.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().first { it.presenter is FeedHomeViewModelImpl }
        val row = feedRow(home, "the popular communities' see-all row") {
            (it as? FeedPopularSeeAllView)?.data?.mode == FeedPopularSeeAllView.Data.SeeAllMode.FEED_POPULAR_TOPICS
        }
        click(row.findViewById<View>(R.id.btnSeeAll)!!)
        waitFor("the community suggestions") { started(IxdeRexActivity::class.java) }
    }

    /** Job 6: the see-all of a home feed's shared post (its shares grouped) opens the posts that share it, and no other. */
    @Test
    fun openingTheSharesOfAPostFromItsRow() {
        TestLongTunManApplication.server
        signInAs("+66811110001")
        val app = RuntimeEnvironment.getApplication()
        val main = open(MainActivity::class.java, Intent(app, MainActivity::class.java))
        val home = main.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().first { it.presenter is FeedHomeViewModelImpl }
        val row = feedRow(home, "the shares' see-all row") { (it as? ShareGroupView)?.data?.norroVex?.originId == "article-feed-1" }
        click(row.findViewById<View>(R.id.btnShares)!!)
        val shares = open(SingleFeedActivity::class.java, waitFor("the shares' screen") { started(SingleFeedActivity::class.java) })
        val texts = waitFor("the share post") { shares.shownTexts().takeIf { it.containsAll(listOf("Malee Reader", "Going to the second market tonight.")) } }
        assertFalse(texts.contains("A weekend in Chiang Mai"))
    }

    /** The first shown row of the feed that [match] takes, the feed scrolled on a row at a time until one shows. */
    private fun feedRow(feed: FeedFragment, what: String, match: (View) -> Boolean): View {
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        var position = 0
        return waitFor(what) {
            find(list) { it.isShown && match(it) } ?: null.also { list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(minOf(position++, it - 1)) } }
        }
    }
}
