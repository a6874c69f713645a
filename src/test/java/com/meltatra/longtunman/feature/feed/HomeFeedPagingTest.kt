package com.meltatra.longtunman.feature.feed

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.feed6.FeedFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl
import com.meltatra.longtunman.feature.main.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home feed pages on: scrolled to its end, it asks for the page after the last item the server named (its
 * before cursor) and shows those posts too.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedPagingTest {

    @Suppress("UNCHECKED_CAST")
    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val articles = TestLongTunManApplication.server.data["articles"] as MutableList<Map<String, Any?>>
        val template = articles.first { it["id"] == "article-feed-2" }
        // Twelve older posts: with the seed's, more than the first page of ten holds.
        (1..12).forEach { n ->
            articles += template + mapOf("id" to "article-page-$n", "stat_target" to "article:article-page-$n", "title" to "Older post $n",
                "published_time" to "2026-11-%02dT08:00:00Z".format(n), "teaser" to mapOf("title" to "Older post $n", "photo" to null))
        }
        try {
            signInAs("+66811110001")
            val app = RuntimeEnvironment.getApplication()
            val main = open(MainActivity::class.java, Intent(app, MainActivity::class.java))
            val home = main.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().first { it.presenter is FeedHomeViewModelImpl }
            val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            waitFor("the first page") { texts(home.requireView()).takeIf { "Night markets of Bangkok" in it } }
            waitFor("the oldest post, on the next page") {
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                texts(home.requireView()).takeIf { "Older post 1" in it }
            }
        } finally {
            articles.removeAll { (it["id"] as String).startsWith("article-page-") }
        }
    }
}
