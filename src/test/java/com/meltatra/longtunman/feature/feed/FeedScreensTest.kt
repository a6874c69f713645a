package com.meltatra.longtunman.feature.feed

import android.graphics.Point
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.lorveto.ReactionOption
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexParagraphWithBorderView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingSelectDialog
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.profile.activity.UserProfileActivity
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity
import com.meltatra.longtunman.view.reaction.ReactionView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.GraphqlStandInServer

/**
 * The feed's detail screens, each opened with the intent its own companion builds, for a signed-in reader: an
 * article (job 5), a question with its answers (30), a user's profile (36), a page's profile (37) and a community's
 * feed (50), each showing what the server's data holds for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FeedScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signInReader() {
        signIn("+66811110002")
    }

    @Test
    fun articleShowsItsTitleAuthorAndText() {
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(app, "article-feed-1", true, false, null, null))
        waitFor("the article") { reading.shownTexts().takeIf { it.containsAll(listOf("Night markets of Bangkok", "Somchai Writer", "Three markets worth the late night.")) } }
        // The reader reacts to the paragraph: a long press opens its options, the finger moves onto the first reaction
        // (got an idea) and lifts there; the server keeps the reaction and the paragraph counts it. The options take
        // the finger only once they have come in (FloatingDialogView.setViewBounds at the end of their animation), so
        // the finger moves on the reaction until it is highlighted.
        val paragraph = find<NormeBexParagraphWithBorderView>(reading.window.decorView)!!
        val pressed = SystemClock.uptimeMillis()
        paragraph.showDialog(Point(10, 10))
        val dialog = waitFor("the paragraph's options") { reading.supportFragmentManager.findFragmentByTag("TAG_FLOATING_DIALOG_SELECT") as FloatingSelectDialog? }
        val options = find<FloatingDialogView>(dialog.requireView())!!
        val idea = waitFor("the finger on its first reaction") {
            find<ReactionView>(options)!!.takeIf { finger(dialog.requireView(), it, pressed, MotionEvent.ACTION_MOVE); options.selectingOption is ReactionOption }
        }
        finger(dialog.requireView(), idea, pressed, MotionEvent.ACTION_UP)
        val held = waitFor("the reaction on the server") { GraphqlStandInServer.records(TestLongTunManApplication.server.data, "block_reactions").firstOrNull { it["block"] == "block-feed-1" } }
        assertEquals(listOf("user-feed-2", "got_idea"), listOf(held["creator"], held["action"]))
        assertEquals(mapOf("actions" to listOf("got_idea"), "count" to 1), block()["teaser_reactions"])
        assertTrue("1" in texts(paragraph))
    }

    @After
    fun takeBackTheReaction() {
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "block_reactions").clear()
        block()["teaser_reactions"] = mapOf("actions" to emptyList<String>(), "count" to 0)
    }

    /** The finger, down since [pressed], at the centre of [target] on the dialog's [content]: one [action] event. */
    private fun finger(content: View, target: View, pressed: Long, action: Int) {
        val on = Rect().also { target.getGlobalVisibleRect(it) }
        val origin = Rect().also { content.getGlobalVisibleRect(it) }
        content.dispatchTouchEvent(MotionEvent.obtain(pressed, SystemClock.uptimeMillis(), action, on.exactCenterX() - origin.left, on.exactCenterY() - origin.top, 0))
    }

    @Suppress("UNCHECKED_CAST")
    private fun block() = ((GraphqlStandInServer.records(TestLongTunManApplication.server.data, "articles").first { it["id"] == "article-feed-1" }["blocks"]
        as Map<String, Any?>)["data"] as List<MutableMap<String, Any?>>).first()

    @Test
    fun questionShowsItselfAndItsAnswers() {
        val question = open(QuestionDetailActivity::class.java, QuestionDetailActivity.createIntent(app, "question-feed-1"))
        waitFor("the question and its answer") {
            question.shownTexts().takeIf { it.containsAll(listOf("Where to eat noodles in Bangkok?", "Looking for a bowl near the BTS.", "Bangkok Travel Notes")) }
        }
    }

    @Test
    fun userProfileShowsTheUsersPostsOnly() {
        val profile = open(UserProfileActivity::class.java, UserProfileActivity.createIntent(app, "user-feed-1"))
        val texts = waitFor("the user's posts") { profile.shownTexts().takeIf { it.containsAll(listOf("Somchai Writer", "Night markets of Bangkok")) } }
        assertFalse(texts.contains("A weekend in Chiang Mai"))
    }

    @Test
    fun pageProfileShowsThePagesPostsOnly() {
        val profile = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-feed-1"))
        val texts = waitFor("the page's posts") { profile.shownTexts().takeIf { it.containsAll(listOf("Bangkok Travel Notes", "A weekend in Chiang Mai")) } }
        assertFalse(texts.contains("Night markets of Bangkok"))
    }

    @Test
    fun communityShowsItsPostsAndQuestions() {
        val topic = open(TopicDetailActivity::class.java, TopicDetailActivity.createIntent(app, "topic-feed-1"))
        val texts = waitFor("the community's feed") {
            topic.shownTexts().takeIf { it.containsAll(listOf("streetfood", "Night markets of Bangkok", "Where to eat noodles in Bangkok?")) }
        }
        assertFalse(texts.contains("A weekend in Chiang Mai"))
        // its mode bar's Post: the community's feed in that mode, its chip selected (the stand-in can't list a community's posts by themselves yet)
        com.meltatra.longtunman.feature.auth.click(com.meltatra.longtunman.feature.auth.shown(topic.window.decorView, app.getString(com.meltatra.longtunman.R.string.community_detail__post))!!)
        waitFor("Post selected") { com.meltatra.longtunman.feature.auth.shown(topic.window.decorView, app.getString(com.meltatra.longtunman.R.string.community_detail__post))?.takeIf { it.isSelected } }
    }
}
