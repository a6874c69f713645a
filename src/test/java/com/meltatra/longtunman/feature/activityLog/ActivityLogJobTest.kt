package com.meltatra.longtunman.feature.activityLog

import androidx.recyclerview.widget.RecyclerView
import app.feed.view.FeedPageProfileHeaderFollowView
import app.fragment.base.openMore
import app.fragment.base.openRow
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.activityLog.activity.ActivityLogActivity
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.auth.withinWindow
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity
import com.meltatra.longtunman.feature.topic.detail.view.TopicDetailHeaderView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.GraphqlStandInServer
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date

/**
 * The activity log, opened from the More menu, lists what the signed-in user did, newest first (here, the
 * accounts and communities the user follows), under the day of each.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityLogJobTest {

    /**
     * Uses only the seeded follows: the page's line must come before the account's line.
     */
    @Test
    fun readTheActivityLog() {
        // The log is reached the way a user reaches it: the More screen for this phone's account,
        // then its Activity log row.
        val log = openMore("+66811111111").openRow(R.id.vActivityLog, ActivityLogActivity::class.java)
        // Expected lines are built from the app's own string resource, so they match the screen
        // whatever the resource's wording is.
        val page = log.getString(R.string.activity_log__description_start_following, "Bangkok Eats")
        val user = log.getString(R.string.activity_log__description_start_following, "Niran Chaiyo")
        // Polls until the account's line shows, since the rows may still be loading; the whole
        // text list of that poll is kept for the order checks.
        val shown = waitFor("the followed accounts in the log") { texts(log.window.decorView).takeIf { user in it } }
        // indexOf gives -1 for a missing text, so the range 0 until the account's index checks two
        // things at once: the page's line shows and it comes first. For example, page at 3 and
        // account at 7 passes, while a missing page (-1) fails.
        assertTrue(shown.indexOf(page) in 0 until shown.indexOf(user))
    }

    /**
     * A getter, so each use reads the server's current follows list; removeAll below changes that
     * list itself.
     */
    private val follows get() = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "follows")

    @After
    fun unfollow() {
        // Only the two follows the second test makes are removed, matched by follower and
        // followee. After readTheActivityLog it finds none and removes nothing.
        follows.removeAll { it["follower"] == "social-user-1" && it["followee"] in listOf("page-feed-1", "topic-feed-2") }
    }

    /** A page and a community the user follows in the app come first in the log, under the day the server kept for each. */
    @Test
    @Config(qualifiers = "w411dp-h800dp")
    fun followsMadeInTheAppAreLoggedWithTheirDay() {
        // Signs in so the profile and community screens act for social-user-1; the returned
        // main-screen intent is not needed.
        signIn("+66811111111")
        val app = RuntimeEnvironment.getApplication()
        val profile = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-feed-1"))
        // !! stops the test at once if the profile has no list with this id.
        val list = find<RecyclerView>(profile.window.decorView) { it.id == R.id.recyclerView }!!
        // Any header follow view matches; the list is scrolled until one shows, then its follow
        // button is tapped.
        click(scrollTo<FeedPageProfileHeaderFollowView>(list, "the page's header") { true }.findViewById(R.id.btnFollow)!!)
        // The server's record is kept: its created_time gives the day heading expected above this
        // follow.
        val page = waitFor("the page followed") { follows.firstOrNull { it["follower"] == "social-user-1" && it["followee"] == "page-feed-1" } }
        val topic = open(TopicDetailActivity::class.java, TopicDetailActivity.createIntent(app, "topic-feed-2"))
        // The community header appears only after the screen loads, so the wait polls for it
        // before tapping join.
        click(waitFor("the community's join") { find<TopicDetailHeaderView>(topic.window.decorView) }.findViewById(R.id.btnFollow)!!)
        val community = waitFor("the community joined") { follows.firstOrNull { it["follower"] == "social-user-1" && it["followee"] == "topic-feed-2" } }
        val more = openMore("+66811111111")
        // The Config qualifiers give an 800dp-high window; the row must lie whole inside it, as a
        // user could tap it.
        assertTrue("More's Activity log row lies in the window", withinWindow(more.requireView().requireViewById(R.id.vActivityLog)))
        val log = more.openRow(R.id.vActivityLog, ActivityLogActivity::class.java)
        // The followed page shows in the log as Bangkok Travel Notes, and the joined community as
        // temples, through a different string.
        val followed = log.getString(R.string.activity_log__description_start_following, "Bangkok Travel Notes")
        val joined = log.getString(R.string.activity_log__description_joining_community, "temples")
        val seeded = log.getString(R.string.activity_log__description_start_following, "Bangkok Eats")
        // All three lines must show in the same poll before any order is checked.
        val shown = waitFor("both in the log") { texts(log.window.decorView).takeIf { it.containsAll(listOf(followed, joined, seeded)) } }
        // newest first, each under the day the server kept for it
        val day = { follow: Map<String, Any?> -> SimpleDateFormat("d MMM yyyy").format(Date.from(Instant.parse(follow["created_time"] as String))) }
        // day formats created_time with the JVM's default zone and locale. Its heading must come
        // before the entry's line. If both follows share a day, indexOf finds the one heading for
        // both entries, and both checks still pass.
        assertTrue(shown.indexOf(day(page)) in 0 until shown.indexOf(followed))
        assertTrue(shown.indexOf(day(community)) in 0 until shown.indexOf(joined))
        // Both new entries sit above the older seeded follow: newest first.
        assertTrue(maxOf(shown.indexOf(joined), shown.indexOf(followed)) < shown.indexOf(seeded))
    }
}
