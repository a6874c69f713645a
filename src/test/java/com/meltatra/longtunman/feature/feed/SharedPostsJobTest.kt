package com.meltatra.longtunman.feature.feed

import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 6: an article's shares open on their own screen, each share post with its author and text, and no other posts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SharedPostsJobTest {

    @Test
    fun sharesOfAnArticleShowThePostsThatShareIt() {
        signIn("+66811110001")
        val origin = NorroVex.create("article-feed-1", NorroVex.NorroVexType.ARTICLE)
        val shares = open(SingleFeedActivity::class.java, SingleFeedActivity.createShareIntent(RuntimeEnvironment.getApplication(), origin))
        val texts = waitFor("the share post") { shares.shownTexts().takeIf { it.containsAll(listOf("Malee Reader", "Going to the second market tonight.")) } }
        assertFalse(texts.contains("A weekend in Chiang Mai"))
    }
}
