package com.meltatra.longtunman.feature.feed

import android.graphics.Point
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.feed.view.FeedHeaderView
import app.calvatro.ParagraphView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lorveto.ReactionOption
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import app.feed.view.FeedPageProfileHeaderCategoryView
import app.feed.view.FeedPageProfileHeaderFollowView
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownInDialog
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.chat.chatRoom.activity.ChatRoomActivity
import com.meltatra.longtunman.feature.comment.activity.CommentActivity
import com.meltatra.longtunman.feature.topic.detail.view.TopicDetailHeaderView
import org.robolectric.shadows.ShadowDialog
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexParagraphWithBorderView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingSelectDialog
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.profile.activity.UserProfileActivity
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import com.meltatra.longtunman.feature.question.questionDetail.view.QuestionDetailHeaderView
import com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity
import com.meltatra.longtunman.view.reaction.ReactionView
import menu.adapter.MenuAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.GraphqlStandInServer
import com.google.firebase.auth.FirebaseAuth
import android.widget.EditText
import app.question.option.QuestionOptionView
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.showWindow
import com.meltatra.longtunman.feature.auth.hideWindow
import com.meltatra.longtunman.feature.composer.Composing
import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.feature.question.createQuestion.activity.CreateQuestionActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import questiondetail.QuestionTopicListView
import app.menu.view.TopicButtonView

/**
 * The feed's detail screens, each opened with the intent its own companion builds, for a signed-in reader: an
 * article, a question with its answers, a user's profile with its questions, a page's profile and a community's
 * feed, each showing what the server's data holds for it.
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
        block()["comments"] = mapOf("count_total" to 1, "range" to mapOf("data" to emptyList<Any>()))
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
        // The paragraph's comment count opens the paragraph's comments.
        click(paragraph.findViewById(R.id.vCommentCountLayout)!!)
        val comments = waitFor("the paragraph's comments") { started(CommentActivity::class.java) }
        assertEquals(listOf("article-feed-1", "block-feed-1"), listOf(comments.getStringExtra("EX_COMMENT_ARTICLE_ID"), comments.getStringExtra("EX_COMMENT_BLOCK_ID")))
    }

    @After
    fun noParagraphComments() {
        block()["comments"] = mapOf("count_total" to 0, "range" to mapOf("data" to emptyList<Any>()))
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

    private fun records(name: String) = GraphqlStandInServer.records(TestLongTunManApplication.server.data, name)

    @Suppress("UNCHECKED_CAST")
    private fun block() = ((GraphqlStandInServer.records(TestLongTunManApplication.server.data, "articles").first { it["id"] == "article-feed-1" }["blocks"]
        as Map<String, Any?>)["data"] as List<MutableMap<String, Any?>>).first()

    @Test
    fun questionShowsItselfAndItsAnswers() {
        val question = open(QuestionDetailActivity::class.java, QuestionDetailActivity.createIntent(app, "question-feed-1"))
        waitFor("the question and its answer") {
            question.shownTexts().takeIf { it.containsAll(listOf("Where to eat noodles in Bangkok?", "Looking for a bowl near the BTS.", "Bangkok Travel Notes")) }
        }
        // The reader votes the question up: the server keeps the vote and counts it; taken back, it counts it no more.
        val header = find<QuestionDetailHeaderView>(question.window.decorView)!!
        val up = header.requireViewById<TextView>(R.id.btnUpVote)
        click(up)
        // The server keeps the vote, then counts it (on its own thread): both are waited for.
        waitFor("the vote on the server") { records("question_votes").firstOrNull { it["user"] == "user-feed-2" && it["action"] == "upvote" }
            ?.takeIf { records("questions").first { it["id"] == "question-feed-1" }["upvote_count"] == 2 } }
        assertEquals(listOf(2, "2", true), listOf(records("questions").first { it["id"] == "question-feed-1" }["upvote_count"], up.text.toString(), up.isSelected))
        // The vote given shows in another colour than the other vote.
        val colour = { b: View -> b.backgroundTintList!!.getColorForState(b.drawableState, 0) }
        assertNotEquals(colour(header.requireViewById(R.id.btnDownVote)), colour(up))
        click(up)
        waitFor("the vote taken back") { records("question_votes").none { it["user"] == "user-feed-2" }
            .takeIf { it && records("questions").first { it["id"] == "question-feed-1" }["upvote_count"] == 1 } }
        assertEquals(listOf(1, "1"), listOf(records("questions").first { it["id"] == "question-feed-1" }["upvote_count"], up.text.toString()))
        // The reader, who follows the question for alerts of new answers, stops following it.
        val subscribe = records("question_subscribes").single { it["user"] == "user-feed-2" }
        val subscribers = records("questions").first { it["id"] == "question-feed-1" }["subscribers"]
        try {
            click(header.requireViewById<View>(R.id.btnSubscribe))
            waitFor("the alerts stopped") { question.shownTexts().takeIf { app.getString(R.string.banner__question_alert_removed) in it } }
            assertTrue(records("question_subscribes").none { it["user"] == "user-feed-2" })
        } finally {
            records("question_subscribes").add(subscribe)
            records("questions").first { it["id"] == "question-feed-1" }["subscribers"] = subscribers
        }
        answerTheQuestion(question)
        reportTheQuestion(question)
        openTheQuestionsCommunity(question)
    }

    /**
     * The reader's Answer opens the Answer composer for the question; the answer posted is the question's on the server,
     * and the question's screen lists it (by its author) under the question, its count up (the heading of more than one answer).
     */
    private fun answerTheQuestion(question: QuestionDetailActivity) {
        assertTrue(app.getString(R.string.question__answer_title_one, "1") in question.shownTexts())
        click(question.requireViewById(R.id.btnCreate))
        val intent = waitFor("the Answer composer") {
            shadowOf(question).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == ComposerArticleActivity::class.java.name }
        }
        val init = intent.getParcelableExtra("INIT_DATA_IN_EX", ComposerArticleActivityViewModel.InitData.Create::class.java)!!
        assertEquals(BaseComposerViewModel.DravaVikType.Answer("question-feed-1"), init.dravaVikType)
        val composer = Robolectric.buildActivity(ComposerArticleActivity::class.java, intent).setup().get()
        waitFor("the answer's text field", STEP) { composer.findViewById<EditText?>(R.id.edtContent)?.takeIf { it.isShown } }.setText("Boat noodles at Victory Monument.")
        Composing.post(composer, null)
        val answer = Composing.published("user-feed-2") { it["question"] == "question-feed-1" }
        try {
            waitFor("the composer's finish", STEP) { composer.isFinishing.takeIf { it } }
            val again = open(QuestionDetailActivity::class.java, QuestionDetailActivity.createIntent(app, "question-feed-1"))
            waitFor("the answer listed, counted") {
                again.shownTexts().takeIf { it.containsAll(listOf("Malee Reader", app.getString(R.string.question__answer_title, "2"))) }
            }
        } finally {
            Composing.articles.remove(answer)
        }
    }

    /** The title's "⋯": the question's menu, for a reader without Edit or Delete; the reader's Report is kept by the server. */
    private fun reportTheQuestion(question: QuestionDetailActivity) {
        click(find<QuestionOptionView>(question.window.decorView)!!.requireViewById(R.id.btnOption))
        val menu = waitFor("the question's menu") { shownInDialog(app.getString(R.string.question__option_report_title)) }
        // The menu sheet, shown from the screen itself, is a window of the screen's (a device refuses one without its token).
        assertEquals(question.window.attributes.token, (menu.rootView.layoutParams as WindowManager.LayoutParams).token)
        assertEquals(null, shownInDialog(app.getString(R.string.question__option_edit_title)) ?: shownInDialog(app.getString(R.string.question__option_delete_title)))
        click(menu)
        click(waitFor("the report's reasons") { shownInDialog(app.getString(R.string.question__option_report_inappropriate)) })
        try {
            waitFor("the reported banner") { question.shownTexts().takeIf { app.getString(R.string.banner__reported_question) in it } }
            assertEquals(listOf("inappropriate"), records("feedbacks").filter { it["kind"] == "question" && it["target"] == "question-feed-1" && it["user"] == "user-feed-2" }.map { it["reason"] })
        } finally {
            records("feedbacks").removeAll { it["kind"] == "question" }
        }
    }

    /** The community chip under the question (its list loads once its window shows) opens the community's screen. */
    private fun openTheQuestionsCommunity(question: QuestionDetailActivity) {
        showWindow(question)
        try {
            click(waitFor("the question's community chip") { shown(find<QuestionTopicListView>(question.window.decorView)!!, "streetfood") })
            assertEquals("topic-feed-1", waitFor("the community's screen") { started(TopicDetailActivity::class.java) }.getStringExtra("TOPIC_DETAIL_TOPIC_ID"))
        } finally {
            hideWindow(question)
        }
    }

    /**
     * The question's screen for its asker: the title's "⋯" offers Edit and Delete; Edit opens the question's form. (The asker
     * signs in before any screen has loaded the question: the app keeps the answers it had for the reader.)
     */
    @Test
    fun theAskersMenuEditsTheQuestion() {
        FirebaseAuth.getInstance().signOut()
        signIn("+66811110001")
        val question = open(QuestionDetailActivity::class.java, QuestionDetailActivity.createIntent(app, "question-feed-1"))
        click(waitFor("the asker's \"⋯\"") { find<QuestionOptionView>(question.window.decorView)?.findViewById<View>(R.id.btnOption)?.takeIf { it.isShown } })
        val edit = waitFor("the asker's menu") { shownInDialog(app.getString(R.string.question__option_edit_title)) }
        assertTrue(shownInDialog(app.getString(R.string.question__option_delete_title)) != null)
        click(edit)
        assertEquals(CreateQuestionActivity.editQuestionIntent(app, "question-feed-1").extras.toString(), waitFor("the question's form") { started(CreateQuestionActivity::class.java) }.extras.toString())
    }

    @Test
    fun userProfileShowsTheUsersPostsOnly() {
        val profile = open(UserProfileActivity::class.java, UserProfileActivity.createIntent(app, "user-feed-1"))
        val texts = waitFor("the user's posts") { profile.shownTexts().takeIf { it.containsAll(listOf("Somchai Writer", "Night markets of Bangkok")) } }
        assertFalse(texts.contains("A weekend in Chiang Mai"))
        // the header's Questions: the user's own questions
        click(find<FeedHeaderView>(profile.window.decorView)!!.findViewById(R.id.btnQuestion)!!)
        waitFor("the user's questions") { profile.shownTexts().takeIf { "Where to eat noodles in Bangkok?" in it } }
        // The reader's own profile shows her share of Somchai's post alone, the original's paragraph in it; a tap on that
        // paragraph opens the original.
        val own = open(UserProfileActivity::class.java, UserProfileActivity.createIntent(app, "user-feed-2"))
        val shared = scrollTo<ParagraphView>(own.requireViewById(R.id.recyclerView), "the shared post's paragraph") { shown(it, "Three markets worth the late night.") != null }
        click(shown(shared, "Three markets worth the late night.")!!)
        assertEquals("article-feed-1", waitFor("the original post") { started(FeedReadingActivity::class.java) }.getStringExtra("EX_READING_ARTICLE_ID"))
    }

    @Test
    fun aSharedPostsAuthorRowOpensTheOriginal() {
        // The reader's own profile shows her share of Somchai's post: the original's author row opens the original, and so
        // does its quote (a quote block the test adds to the original).
        @Suppress("UNCHECKED_CAST")
        val blocks = (records("articles").first { it["id"] == "article-feed-1" }["blocks"] as Map<String, Any?>)["data"] as MutableList<MutableMap<String, Any?>>
        blocks.add(0, block().toMutableMap().apply { put("__typename", "BlockQuote"); put("id", "block-feed-quote"); put("content", "The best stalls open after midnight.") })
        try {
            val own = open(UserProfileActivity::class.java, UserProfileActivity.createIntent(app, "user-feed-2"))
            val author = scrollTo<app.calvatro.ArticleAuthorBlockView>(own.requireViewById(R.id.recyclerView), "the original's author row") { shown(it, "Somchai Writer") != null }
            click(find<com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView>(author)!!.getChildAt(0))
            assertEquals("article-feed-1", waitFor("the original post") { started(FeedReadingActivity::class.java) }.getStringExtra("EX_READING_ARTICLE_ID"))
            val quote = scrollTo<app.calvatro.NormeBexQuoteLayout>(own.requireViewById(R.id.recyclerView), "the original's quote") { true }
            click(quote.requireViewById(R.id.vBlockQuote))
            assertEquals("article-feed-1", waitFor("the original post from its quote") { started(FeedReadingActivity::class.java) }.getStringExtra("EX_READING_ARTICLE_ID"))
        } finally {
            blocks.removeAll { it["id"] == "block-feed-quote" }
        }
    }

    @Test
    fun aSharedPostsPhotosAreAPlainRow() {
        // The reader's share of Somchai's post shows the original's photos (a photo block the test adds before its
        // paragraph) as a plain row of the shared card: the bottom's margin is the card's last row's alone.
        @Suppress("UNCHECKED_CAST")
        val blocks = (records("articles").first { it["id"] == "article-feed-1" }["blocks"] as Map<String, Any?>)["data"] as MutableList<MutableMap<String, Any?>>
        val photo = mapOf("id" to "photo-feed-2", "pixelate" to "", "size" to mapOf("src" to "/photos/photo-feed-2.png", "width" to 64, "height" to 48))
        blocks.add(0, block().toMutableMap().apply { put("__typename", "BlockPhotos"); put("id", "block-feed-photos"); put("caption", null); put("photos", mapOf("count" to 1, "range" to mapOf("data" to listOf(photo)))) })
        try {
            val own = open(UserProfileActivity::class.java, UserProfileActivity.createIntent(app, "user-feed-2"))
            val photos = scrollTo<app.calvatro.PhotoCarouselItemView>(own.requireViewById(R.id.recyclerView), "the original's photos") { true }
            assertEquals(0, photos.getChildAt(0).paddingBottom)
        } finally {
            blocks.removeAll { it["id"] == "block-feed-photos" }
        }
    }

    @Test
    fun aSharedAccountsCardOpensTheAccount() {
        // Somchai's profile shows his share of Malee's profile, her card in it; a tap on the card opens her profile.
        val profile = open(UserProfileActivity::class.java, UserProfileActivity.createIntent(app, "user-feed-1"))
        val card = scrollTo<com.meltatra.longtunman.common.article.view.cache.NormeBexAccountView>(profile.requireViewById(R.id.recyclerView), "the shared account's card") {
            shown(it, "Malee Reader") != null
        }
        click(shown(card, "Malee Reader")!!)
        assertEquals("user-feed-2", waitFor("the shared account's profile") { started(UserProfileActivity::class.java) }.getStringExtra("USER_ID"))
    }

    @Test
    fun verifiedBadgesTellSinceWhenTheAccountIsVerified() {
        // A page and a user verified (the seed's accounts are not), their headers' badges each open the sheet of the date.
        val page = records("pages").first { it["id"] == "page-feed-1" }
        val user = records("users").first { it["id"] == "user-feed-1" }
        page["verified_time"] = "2025-03-10T00:00:00Z"
        user["verified_time"] = "2025-03-10T00:00:00Z"
        try {
            val pageProfile = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-feed-1"))
            val pageHeader = scrollTo<app.feed.view.PageProfileHeaderView>(pageProfile.requireViewById(R.id.recyclerView), "the page's header") { true }
            click(waitFor("the page's verified badge") { pageHeader.findViewById<View>(R.id.vVerified)?.takeIf { it.isShown } })
            verifiedSheet()
            val userProfile = open(UserProfileActivity::class.java, UserProfileActivity.createIntent(app, "user-feed-1"))
            val userHeader = scrollTo<app.feed.view.UserProfileHeaderView>(userProfile.requireViewById(R.id.recyclerView), "the user's header") { true }
            click(waitFor("the user's verified badge") { userHeader.findViewById<View>(R.id.vVerified)?.takeIf { it.isShown } })
            verifiedSheet()
        } finally {
            page["verified_time"] = null
            user["verified_time"] = null
        }
    }

    /** The shown sheet that tells the account's verified date (March 2025), which is then closed. */
    private fun verifiedSheet() {
        val sheet = waitFor("the verified date's sheet") {
            ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<TextView>(R.id.tvVerifiedDate)?.text?.contains("2025") == true }
        }
        sheet.dismiss()
    }

    @Test
    fun pageProfileShowsThePagesPostsOnly() {
        val profile = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-feed-1"))
        val texts = waitFor("the page's posts") { profile.shownTexts().takeIf { it.containsAll(listOf("Bangkok Travel Notes", "A weekend in Chiang Mai")) } }
        assertFalse(texts.contains("Night markets of Bangkok"))
        // From the page's header the reader follows the page, messages it (a chat with it) and opens its starred posts.
        // Each header row is scrolled to: in whole-suite runs the page's posts at times showed with its header row out of the list's view.
        val list = find<RecyclerView>(profile.window.decorView) { it.id == R.id.recyclerView }!!
        val header = scrollTo<FeedPageProfileHeaderFollowView>(list, "the page's header") { true }
        click(header.findViewById(R.id.btnFollow)!!)
        waitFor("the page followed") { records("follows").firstOrNull { it["follower"] == "user-feed-2" && it["followee"] == "page-feed-1" } }
        click(header.findViewById(R.id.btnInbox)!!)
        assertEquals("page-feed-1", waitFor("the chat with the page") { started(ChatRoomActivity::class.java) }.getStringExtra("CHAT_ROOM_TARGET_ID"))
        click(scrollTo<FeedPageProfileHeaderCategoryView>(list, "the page's category row") { true }.findViewById(R.id.layoutStar)!!)
        val others = listOf("Tuk-tuk ride at dusk", "Sounds of the river market", "Boats at the floating market", "Rice exporters after the harvest", "Maple Lane's quiet quarter")
        waitFor("the page's starred post alone") { profile.shownTexts().takeIf { "A weekend in Chiang Mai" in it && others.none { post -> post in it } } }
    }

    /** A page of the social seed: its profile opens with its name and its post, and the post, which readers reacted to, opens whole. */
    @Test
    fun seededPageShowsItsNameAndItsPost() {
        val profile = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "social-page-1"))
        waitFor("the page's name and post") { profile.shownTexts().takeIf { it.containsAll(listOf("Bangkok Eats", "Pad kra pao worth the queue")) } }
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(app, "social-article-1", true, false, null, null))
        waitFor("the post") { reading.shownTexts().takeIf { it.containsAll(listOf("Pad kra pao worth the queue", "Bangkok Eats", "Holy basil, a fried egg and a ten-minute wait.")) } }
    }

    /**
     * In the Post mode's feed a post shows its start; a tap on its text opens it in place (expanded), the community chip
     * under it (TopicButtonView): the chip opens the community's screen.
     */
    private fun openThePostsCommunity(topic: TopicDetailActivity) {
        click(waitFor("the post's start") { shown(topic.window.decorView, "Three markets worth the late night.") })
        val chips = waitFor("the expanded post's community chips") { find<TopicButtonView>(topic.window.decorView) { it.isShown } }
        click(waitFor("the post's community chip") { shown(chips, "streetfood") })
        assertEquals("topic-feed-1", waitFor("the community's screen") { started(TopicDetailActivity::class.java) }.getStringExtra("TOPIC_DETAIL_TOPIC_ID"))
    }

    @After
    fun unfollow() {
        records("follows").removeAll { it["follower"] == "user-feed-2" && it["followee"] == "page-feed-1" }
    }

    @Test
    fun communityShowsItsPostsAndQuestions() {
        val joined = mutableMapOf<String, Any?>("follower" to "user-feed-2", "followee" to "topic-feed-1")
        records("follows").add(joined)
        try {
            val topic = open(TopicDetailActivity::class.java, TopicDetailActivity.createIntent(app, "topic-feed-1"))
            val texts = waitFor("the community's feed") {
                topic.shownTexts().takeIf { it.containsAll(listOf("streetfood", "Night markets of Bangkok", "Where to eat noodles in Bangkok?")) }
            }
            assertFalse(texts.contains("A weekend in Chiang Mai"))
            // The reader, who has joined the community, pins it from the toolbar: the server keeps the pin.
            click(waitFor("the toolbar's pin") { find<View>(topic.window.decorView) { it.id == R.id.toolBarStandardIconButton && it.isShown } })
            waitFor("the pinned banner") { topic.shownTexts().takeIf { app.getString(R.string.banner__community_pinned) in it } }
            assertEquals(listOf(mapOf("user" to "user-feed-2", "topic" to "topic-feed-1")), records("topic_pins"))
            // Its mode bar's Post, then Question: the community's posts alone, then its questions alone.
            val modes = { find<RecyclerView>(topic.window.decorView) { it.adapter is MenuAdapter } }
            click(shown(modes()!!, app.getString(R.string.community_detail__post))!!)
            waitFor("the community's posts alone") { topic.shownTexts().takeIf { "Night markets of Bangkok" in it && "Where to eat noodles in Bangkok?" !in it } }
            click(scrollTo<TextView>(modes()!!, "the Question mode") { it.text == app.getString(R.string.community_detail__question) })
            waitFor("the community's questions alone") { topic.shownTexts().takeIf { "Where to eat noodles in Bangkok?" in it && "Night markets of Bangkok" !in it } }
            waitFor("the Post mode again") { modes()?.scrollToPosition(0); shown(modes()!!, app.getString(R.string.community_detail__post)) }
            // Its mode bar's Post: the community's feed in that mode, its chip selected.
            click(shown(modes()!!, app.getString(R.string.community_detail__post))!!)
            waitFor("Post selected") { shown(modes()!!, app.getString(R.string.community_detail__post))?.takeIf { it.isSelected } }
            // The header's More: the community's report menu.
            click(find<TopicDetailHeaderView>(topic.window.decorView)!!.findViewById(R.id.btnMore)!!)
            click(waitFor("the community's report menu") { shownInDialog(app.getString(R.string.community_option__report_inappropriate)) })
            // Its report: the server keeps it, and the app says so.
            waitFor("the reported banner") { topic.shownTexts().takeIf { app.getString(R.string.banner__reported_topic) in it } }
            assertEquals(listOf("inappropriate"), records("feedbacks").filter { it["kind"] == "topic" && it["target"] == "topic-feed-1" && it["user"] == "user-feed-2" }.map { it["reason"] })
            openThePostsCommunity(topic)
        } finally {
            records("follows").remove(joined)
            records("topic_pins").clear()
            records("feedbacks").removeAll { it["kind"] == "topic" }
        }
    }
}
