package app.article.menu

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.feed6.FeedFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorReachView
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.garviTix.activity.InsightActivity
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

    /** Job 28: the author's reach count under the post, on the post's reading feed. */
    @Test
    fun aPostsReachCountOpensItsInsights() {
        signIn("+66811110001")
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(app, "article-feed-1", true, false, null, null))
        val feed = waitFor("the post's feed") { feedOf(reading.supportFragmentManager.fragments) }
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val reach = scrollTo<ArticleAuthorReachView>(list, "the post's reach count") { it.data?.target?.targetId == "article-feed-1" }
        click(reach.findViewById(R.id.layoutReachView)!!)
        val insights = waitFor("the post's insights") { started(InsightActivity::class.java) }
        assertEquals(InsightActivity.createPostIntent(app, "article-feed-1").extras?.toString(), insights.extras?.toString())
    }

    private fun feedOf(fragments: List<Fragment>): FeedFragment? =
        fragments.firstNotNullOfOrNull { it as? FeedFragment ?: feedOf(it.childFragmentManager.fragments) }?.takeIf { it.view != null }
}
