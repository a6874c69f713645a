/*
 * Signs in as user-feed-2, opens the community suggestions, and taps the row whose topic name is
 * "temples". It then waits for the server's follow of topic-feed-2 and for the joined banner, and
 * checks that the see-more row opens the community search. leave removes only that follow after
 * the test.
 */
package com.meltatra.longtunman.feature.topic

import app.feed2.TopicSuggestionView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedSearchCommunity.SearchCommunityActivity
import com.meltatra.longtunman.feature.topic.suggest.activity.IxdeRexActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A user joins a suggested community from its row, and the server counts the user among its members. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CommunityJoinJobTest {
    /**
     * The expected follow without its created_time, so it can be compared with stored records once
     * that key is removed.
     */
    private val joined = mapOf("follower" to "user-feed-2", "followee" to "topic-feed-2")

    @After
    fun leave() {
        val data = TestLongTunManApplication.server.data
        // Drops only records that equal the joined follow once created_time is ignored, and keeps
        // every other follow.
        data["follows"] = (data["follows"] as List<*>).filter { (it as Map<*, *>).filterKeys { k -> k != "created_time" } != joined }
    }

    @Test
    fun joiningACommunityFromItsRow() {
        signIn("+66811110002")
        val suggest = open(IxdeRexActivity::class.java, IxdeRexActivity.createIntent(RuntimeEnvironment.getApplication()))
        // A row counts only when its bound data names the topic "temples"; it yields null while
        // the data is not yet set.
        val row = waitFor("the temples row", STEP) {
            find<TopicSuggestionView>(suggest.window.decorView) { it.data?.topicName == "temples" }
        }
        click(row)
        // The block yields the follows list only once some record, compared without created_time,
        // equals the joined follow.
        waitFor("the user among the members") { (TestLongTunManApplication.server.data["follows"] as List<*>).takeIf { it.any { f -> (f as Map<*, *>).filterKeys { k -> k != "created_time" } == joined } } }
        // The banner string is formatted with the community's name, so it must match the name the
        // row showed.
        waitFor("the joined banner") { suggest.shownTexts().takeIf { suggest.getString(R.string.banner__joined, "temples") in it } }
        // The row under the suggestions opens the community search.
        click(waitFor("the see-more row") { shown(suggest.window.decorView, suggest.getString(R.string.article__billboard_cta_see_more)) })
        waitFor("the community search") { started(SearchCommunityActivity::class.java) }
    }
}
