package app.article.menu

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.feed6.FeedFragment
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorReachView
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.feed.open
import com.meltatra.longtunman.feature.garviTix.activity.InsightActivity
import com.meltatra.longtunman.feature.sponsor.billing.PayScreens.find
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 28: a post's reach count, under the post on a feed, opens the post's insights. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ArticleMenuJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun restore() {
        FirebaseAuth.getInstance().signOut()
    }

    /** Job 28: the author's reach count under the post, on the post's reading feed. */
    @Test
    fun aPostsReachCountOpensItsInsights() {
        signInAs("+66811110001")
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(app, "article-feed-1", true, false, null, null))
        val feed = waitFor("the post's feed") { feedOf(reading.supportFragmentManager.fragments) }
        val reach = feedRow(feed, "the post's reach count") { it is ArticleAuthorReachView && it.data?.target?.targetId == "article-feed-1" }
        click(reach.findViewById(R.id.layoutReachView)!!)
        val insights = waitFor("the post's insights") { started(InsightActivity::class.java) }
        assertEquals(InsightActivity.createPostIntent(app, "article-feed-1").extras?.toString(), insights.extras?.toString())
    }

    private fun feedOf(fragments: List<Fragment>): FeedFragment? =
        fragments.firstNotNullOfOrNull { it as? FeedFragment ?: feedOf(it.childFragmentManager.fragments) }?.takeIf { it.view != null }

    /** The first shown row of the feed that [match] takes, the feed scrolled on a row at a time until one shows. */
    private fun feedRow(feed: FeedFragment, what: String, match: (View) -> Boolean): View {
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        var position = 0
        return waitFor(what) {
            find(list) { it.isShown && match(it) } ?: null.also { list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(minOf(position++, it - 1)) } }
        }
    }
}
