package com.meltatra.longtunman.feature.feed

import android.content.Intent
import app.feed6.FeedFragment
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl
import com.meltatra.longtunman.feature.main.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 4: the home tab of the main screen shows the server's posts, newest first, for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class HomeFeedTest {

    @Test
    fun homeTabShowsTheServersPostsNewestFirst() {
        TestLongTunManApplication.server
        signInAs("+66811110001")
        val app = RuntimeEnvironment.getApplication()
        val main = open(MainActivity::class.java, Intent(app, MainActivity::class.java))
        val home = main.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().first { it.presenter is FeedHomeViewModelImpl }
        val titles = waitFor("the home feed's posts") {
            texts(home.requireView()).filter { it in POSTS }.distinct().takeIf { it.size == POSTS.size }
        }
        assertTrue(titles == POSTS)
    }

    companion object {
        /** The seed's posts (articles that answer no question), newest first. */
        val POSTS = listOf("Night markets of Bangkok", "A weekend in Chiang Mai")
    }
}
