package com.meltatra.longtunman.feature.topic

import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 49, the lists: the main screen's community button opens the communities (FeedCommunity: the user's joined ones
 * in their strip, then all communities), and one opens from there; the communities the user follows (FollowingTopic)
 * list the followed one, which opens from there too. FollowingTopic is opened by its intent: the strip's see-all tile
 * that opens it shows only when the user follows more communities than the strip's page holds, and the strip's request
 * (FollowingTopicManager) asks for no page limit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CommunityListsJobTest {
    @Test
    fun aCommunityOpensFromEachList() {
        val main = open(MainActivity::class.java, signIn("+66811110001"))
        val app = RuntimeEnvironment.getApplication()
        click(waitFor("the community button", STEP) { main.findViewById<View>(R.id.vCommunity)?.takeIf { it.isShown } })
        val communities = open(FeedCommunityActivity::class.java, waitFor("the communities") { started(FeedCommunityActivity::class.java) })
        showWindow(communities)
        waitFor("the joined community and all communities", STEP) {
            texts(communities.window.decorView).takeIf { t -> t.count { it == "streetfood" } == 2 && "riverside" in t && "temples" in t }
        }
        click(shown(communities.window.decorView, "riverside")!!)
        assertEquals("topic-feed-3", waitFor("the community's screen") { started(TopicDetailActivity::class.java) }.getStringExtra(TOPIC))

        val following = open(FollowingTopicActivity::class.java, FollowingTopicActivity.createIntent(app))
        val followed = waitFor("the followed community", STEP) { texts(following.window.decorView).takeIf { "streetfood" in it } }
        assertEquals(listOf(false, false), listOf("riverside" in followed, "temples" in followed))
        click(shown(following.window.decorView, "streetfood")!!)
        assertEquals("topic-feed-1", waitFor("the community's screen") { started(TopicDetailActivity::class.java) }.getStringExtra(TOPIC))
    }

    private companion object {
        const val TOPIC = "TOPIC_DETAIL_TOPIC_ID"
    }
}
