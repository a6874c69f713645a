/*
 * Adds PAGE_SIZE extra communities, all followed by user-feed-1, so the user's follows exceed one
 * page of the server. Signed in, the test opens the communities screen from the main screen. It
 * checks that screen's strip and full list and opens riverside from it. It then taps the strip's
 * see-all tile, opens streetfood from the followed list, and scrolls that list to the last added
 * community, which is on the next page. restoreTheCommunities removes the added topics and their
 * follows.
 */
package com.meltatra.longtunman.feature.topic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.topic.FollowingTopicView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.feed.view.FeedCommunityJoinedAndPinnedHorizontalListView
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.hideWindow
import com.meltatra.longtunman.feature.auth.showWindow
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedCommunity.activity.FeedCommunityActivity
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity
import com.meltatra.longtunman.feature.topic.following.activity.FollowingTopicActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.GraphqlStandInServer

/**
 * The community lists: the main screen's community button opens the communities (FeedCommunity: the user's joined ones
 * in their strip, then all communities), and one opens from there; the user follows more communities than the strip's
 * page (the server's page when no limit is asked), so the strip ends in its see-all tile, which opens the communities
 * the user follows (FollowingTopic): all of them, page after page, and the followed one opens from there too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CommunityListsJobTest {
    /**
     * Exactly PAGE_SIZE records, so together with the user's own follows the total passes one
     * page; the maps are mutable to match the record lists they are added to.
     */
    private val more = (1..GraphqlStandInServer.PAGE_SIZE).map { n ->
        mutableMapOf<String, Any?>(
            "id" to "topic-more-$n", "name" to "community $n", "stat_target" to "topic:topic-more-$n", "status" to "published",
            "profile" to emptyMap<String, Any?>(), "pin" to mapOf("action" to "none"), "articles" to mapOf("count" to 0), "questions" to mapOf("count" to 0),
        )
    }

    @After
    fun restoreTheCommunities() {
        // removeAll compares by map equality, so only the added topics are removed.
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "topics").removeAll { it in more }
        // Removes every follow whose followee is one of the added ids.
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "follows").removeAll { it["followee"] in more.map { topic -> topic["id"] } }
    }

    @Test
    fun aCommunityOpensFromEachList() {
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "topics") += more
        // Each added community gets a follow from user-feed-1 before signing in, so the strip and
        // the followed list see them from the first load.
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "follows") += more.map { mutableMapOf("follower" to "user-feed-1", "followee" to it["id"]) }
        val main = open(MainActivity::class.java, signIn("+66811110001"))
        click(waitFor("the community button", STEP) { main.findViewById<View>(R.id.vCommunity)?.takeIf { it.isShown } })
        val communities = open(FeedCommunityActivity::class.java, waitFor("the communities") { started(FeedCommunityActivity::class.java) })
        showWindow(communities)
        waitFor("the joined community and all communities", STEP) {
            // "streetfood" must show twice, once in the joined strip and once in the list of all
            // communities, while riverside and temples show once each in the full list.
            texts(communities.window.decorView).takeIf { t -> t.count { it == "streetfood" } == 2 && "riverside" in t && "temples" in t }
        }
        click(shown(communities.window.decorView, "riverside")!!)
        // riverside is topic-feed-3, the id the community screen must receive.
        assertEquals("topic-feed-3", waitFor("the community's screen") { started(TopicDetailActivity::class.java) }.getStringExtra(TOPIC))

        val strip = find<FeedCommunityJoinedAndPinnedHorizontalListView>(communities.window.decorView)!!
        // The predicate accepts any FollowingTopicView, so the first such view reached in the
        // strip's RecyclerView is tapped as the see-all tile.
        click(scrollTo<FollowingTopicView>(find<RecyclerView>(strip)!!, "the strip's see-all tile") { true })
        val following = open(FollowingTopicActivity::class.java, waitFor("the followed communities") { started(FollowingTopicActivity::class.java) })
        val followed = waitFor("the followed community", STEP) { texts(following.window.decorView).takeIf { "streetfood" in it } }
        // Both are false because the user follows neither riverside nor temples.
        assertEquals(listOf(false, false), listOf("riverside" in followed, "temples" in followed))
        click(shown(following.window.decorView, "streetfood")!!)
        // streetfood is topic-feed-1.
        assertEquals("topic-feed-1", waitFor("the community's screen") { started(TopicDetailActivity::class.java) }.getStringExtra(TOPIC))
        // The last added community, named with PAGE_SIZE, lies past the first page, so it appears
        // only once scrolling loads the next page.
        scrollTo<TextView>(find<RecyclerView>(following.window.decorView)!!, "the last followed community, on the next page") { it.text.toString() == "community ${more.size}" }
        // Undoes the earlier showWindow on the communities screen.
        hideWindow(communities)
    }

    private companion object {
        /**
         * The extra under which the community screen receives the topic's id.
         */
        const val TOPIC = "TOPIC_DETAIL_TOPIC_ID"
    }
}
