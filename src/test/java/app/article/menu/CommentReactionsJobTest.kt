/*
 * Seeds one published comment on article-feed-1 with a single like, and one matching comment
 * reaction record, in the server's data. The test opens CommentActivity on that article and taps
 * the comment's reaction count. It then builds the LannoVelActivity it started and reads the
 * summary and likes list from the dialogs that appear. The Before and After steps keep the
 * article's original comments and drop the added comment_reactions list, so later tests see the
 * seeded data.
 */
package app.article.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.comment2.CommentSheetFragment
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.comment.activity.CommentActivity
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel
import com.meltatra.longtunman.feature.reaction.lannoVel.activity.LannoVelActivity
import lannovel.LannoVelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A comment's reaction count, on the post's comments, opens the comment's reactions, summed by kind, and a kind opens who reacted so. */
@RunWith(RobolectricTestRunner::class)
class CommentReactionsJobTest {

    /**
     * A getter over the server's untyped data, so each read finds the article again. The cast is
     * unchecked because the data map holds Any values.
     */
    @Suppress("UNCHECKED_CAST")
    private val article get() = (TestLongTunManApplication.server.data["articles"] as List<MutableMap<String, Any?>>).first { it["id"] == "article-feed-1" }
    /**
     * Holds whatever the article had under "comments" before the test, so restore can write back
     * exactly that value.
     */
    private var seeded: Any? = null

    /** The user has commented on the article, and Pim has liked the comment. */
    @Before
    fun comment() {
        seeded = article["comments"]
        // The comment carries a teaser of one like and an empty list of replies. Its creator,
        // social-user-1, is also the author id passed to createIntent below.
        article["comments"] = mapOf("count_total" to 1, "range" to mapOf("data" to listOf(mapOf(
            "id" to "comment-liked", "stat_target" to "comment_article:comment-liked", "status" to "published",
            "created_time" to "2026-12-11T09:00:00Z", "article" to "article-feed-1", "content" to "Go early, the queue is long.",
            "creator" to "social-user-1", "teaser_reactions" to mapOf("actions" to listOf("like"), "count" to 1),
            "options" to mapOf("hidden" to false), "comments" to mapOf("count_total" to 0, "range" to mapOf("data" to emptyList<Any>())),
        ))))
        // Replaces any existing comment_reactions list with a single like by social-user-3 on
        // comment-liked. The After step removes the key outright.
        TestLongTunManApplication.server.data["comment_reactions"] = mutableListOf(
            mutableMapOf<String, Any?>("id" to "comment-reaction-pim", "comment" to "comment-liked", "creator" to "social-user-3", "action" to "like"),
        )
    }

    @After
    fun restore() {
        article["comments"] = seeded
        TestLongTunManApplication.server.data.remove("comment_reactions")
    }

    @Test
    fun aCommentsReactionCountOpensWhoReacted() {
        val main = signIn("+66811111111")
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(CommentActivity::class.java, CommentActivity.createIntent(
            app, "article-feed-1", null, CommentFragmentViewModel.CommentOn.Article, false, null, null, "social-user-1", AuthorType.USER, main,
        )).setup().get()
        // The sheet fragment and its view are created after setup returns, so the test polls for
        // them.
        val sheet = waitFor("the comment sheet") { screen.supportFragmentManager.fragments.filterIsInstance<CommentSheetFragment>().firstOrNull()?.view }
        waitFor("the user's comment") { texts(sheet).firstOrNull { it == "Go early, the queue is long." } }

        click(waitFor("the comment's reaction count") { sheet.findViewById<View?>(R.id.layoutLikeDetail)?.takeIf { it.isShown } })
        // The reactions screen is built from the recorded intent. What it shows is then read from
        // the newest showing dialog rather than from the activity.
        Robolectric.buildActivity(LannoVelActivity::class.java, waitFor("the reactions screen") { started(LannoVelActivity::class.java) }).setup()
        // The sheet sums the comment's reactions by kind, as the server keeps them: all of them and the likes, one each.
        val summary = waitFor("the comment's reactions summed by kind") {
            // Waits until the summary list holds exactly two rows, one for all reactions and one
            // for likes, before reading them.
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.let { find<RecyclerView>(it) }?.takeIf { it.childCount == 2 }
        }
        // The last text in each row is its count: "1" for all reactions and "1" for likes.
        assertEquals(listOf("1", "1"), (0 until 2).map { texts(summary.getChildAt(it)).last() })

        // The comment is the user's own, so its kinds open: the likes list Pim.
        click(find<LannoVelView>(summary.getChildAt(1))!!.getChildAt(0))
        // Clicking the likes row opens another dialog. lastOrNull picks the newest showing one,
        // which must list the name.
        waitFor("Pim among the comment's likes") {
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.let { texts(it) }?.firstOrNull { it == "Pim Rattana" }
        }
    }
}
