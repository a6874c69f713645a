package com.meltatra.longtunman.feature.comment

import android.view.View
import android.widget.EditText
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.auth.withinWindow
import com.meltatra.longtunman.feature.auth.scrollTo
import androidx.recyclerview.widget.RecyclerView
import app.comment.adapter.CommentAdapter
import app.listener.findActivity
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.feed.view.ad.AdContainerView
import com.meltatra.longtunman.feature.comment.activity.CommentActivity
import com.meltatra.longtunman.feature.comment.view.CommentView
import com.meltatra.longtunman.feature.composer.Composing
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel
import app.comment2.CommentSheetFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.GraphqlStandInServer

/**
 * The comments of an article, opened as the reading screen opens them; the signed-in user reads the comment
 * there and writes one with a photo, which the server keeps in the article's comments and the list then shows with its
 * photo, and deletes it; the post's author hides a comment and bans its writer; a reader reports
 * one.
 */
@RunWith(RobolectricTestRunner::class)
class CommentJobTest {

    @Suppress("UNCHECKED_CAST")
    private val article get() = (TestLongTunManApplication.server.data["articles"] as List<MutableMap<String, Any?>>).first { it["id"] == "article-feed-1" }
    private var seeded: Any? = null

    /** Niran has commented on the article. */
    @Before
    fun comment() {
        seeded = article["comments"]
        article["comments"] = mapOf("count_total" to 1, "range" to mapOf("data" to listOf(mapOf(
            "id" to "comment-niran", "stat_target" to "comment_article:comment-niran", "status" to "published",
            "created_time" to "2026-12-11T09:00:00Z", "article" to "article-feed-1", "content" to "Which market has the best mango sticky rice?",
            "creator" to "social-user-2", "teaser_reactions" to mapOf("actions" to emptyList<String>(), "count" to 0),
            "options" to mapOf("hidden" to false), "comments" to mapOf("count_total" to 0, "range" to mapOf("data" to emptyList<Any>())),
        ))))
    }

    /**
     * The article's comments are the seed's again, Niran is not banned by the post's author, and no comment's report or
     * photo is kept.
     */
    @After
    fun restore() {
        article["comments"] = seeded
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "bans").removeAll { it["account"] == "user-feed-1" && it["target"] == "social-user-2" }
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "feedbacks").removeAll { it["kind"] == "comment_article" }
        listOf("photos", "uploads").forEach { TestLongTunManApplication.server.data.remove(it) }
    }

    /** In a phone's window: the comment field lies inside it, with its size. */
    @Test
    @Config(qualifiers = "w411dp-h800dp")
    fun readAndWriteAComment() {
        val sheet = openComments("+66811111111", "social-user-1")
        waitFor("Niran's comment") { texts(sheet).firstOrNull { it == "Which market has the best mango sticky rice?" } }

        waitFor("the comment field within the window") { sheet.findViewById<EditText?>(R.id.edtComment)?.takeIf { withinWindow(it) } }.setText("Try the one in Chinatown")
        // with a photo picked, cropped and uploaded
        val screen = sheet.findActivity()!!
        Composing.pickAndCrop(screen, sheet.requireViewById(R.id.btnInsertImageComment), Composing.photo("stall.jpg"))
        waitFor("the uploaded photo") { sheet.findViewById<View?>(R.id.viewAttachedPhoto)?.takeIf { it.isShown } }
        click(sheet.requireViewById<View>(R.id.btnSendComment))

        val saved = waitFor("the comment saved") {
            @Suppress("UNCHECKED_CAST")
            ((article["comments"] as Map<String, Any?>)["range"] as Map<String, List<Map<String, Any?>>>)["data"]!!
                .firstOrNull { it["content"] == "Try the one in Chinatown" && it["creator"] == "social-user-1" }
        }
        // The new row, made from the server's answer (the field's text is no row): a send still waiting for its answer when
        // the test signs out is sent again by the app's AuthRetryInterceptor, into the next test.
        waitFor("the new comment listed with its photo") { find<CommentView>(sheet) { it.data?.comment?.id == saved["id"] && it.binding.layoutCommentImage.isShown } }
            .binding.tvComment.performLongClick()
        // and deletes it from its menu: the server's list holds it no more
        tapInDialog(R.string.post_read__comment_option_delete_title)
        waitFor("the comment deleted") {
            @Suppress("UNCHECKED_CAST")
            (((article["comments"] as Map<String, Any?>)["range"] as Map<String, List<Map<String, Any?>>>)["data"]!!.none { it["id"] == saved["id"] }).takeIf { it }
        }
    }

    /** The post's author hides Niran's comment from its menu (a long press on it): the server holds it hidden, and its row says so. */
    @Test
    fun thePostsAuthorHidesAComment() {
        val sheet = openComments("+66811110001", "user-feed-1")
        fun niran() = find<CommentView>(sheet) { it.data?.comment?.id == "comment-niran" }
        waitFor("Niran's comment") { niran() }.binding.tvComment.performLongClick()
        val hide = RuntimeEnvironment.getApplication().getString(R.string.post_read__comment_option_hide_comment_title)
        click(waitFor("the menu's hide") {
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.firstNotNullOfOrNull { shown(it, hide) }
        })
        @Suppress("UNCHECKED_CAST")
        val comment = ((article["comments"] as Map<String, Any?>)["range"] as Map<String, List<Map<String, Any?>>>)["data"]!!.single()
        waitFor("the comment hidden on the server") { (comment["options"] as Map<*, *>)["hidden"].takeIf { it == true } }
        waitFor("the row shown as hidden") { niran()?.binding?.textHidden?.takeIf { it.isShown } }
    }

    /**
     * The post's author bans Niran from its comment's menu: the server holds the ban, and the comment list, reloaded with
     * the ban's answer, no longer offers it.
     */
    @Test
    fun thePostsAuthorBansACommenter() {
        val sheet = openComments("+66811110001", "user-feed-1")
        fun niran() = find<CommentView>(sheet) { it.data?.comment?.id == "comment-niran" }
        waitFor("Niran's comment") { niran() }.binding.tvComment.performLongClick()
        tapInDialog(R.string.post_read__comment_option_ban_title)
        waitFor("Niran banned on the server") {
            GraphqlStandInServer.records(TestLongTunManApplication.server.data, "bans").firstOrNull { it["account"] == "user-feed-1" && it["target"] == "social-user-2" }
        }
        waitFor("the ban no longer offered") { niran()?.data?.comment?.commentEngagement?.takeIf { !it.canBan } }
    }

    /** A reader reports Niran's comment from its menu, for advertising: the server keeps the report. */
    @Test
    fun aReaderReportsAComment() {
        val sheet = openComments("+66811111111", "social-user-1")
        waitFor("Niran's comment") { find<CommentView>(sheet) { it.data?.comment?.id == "comment-niran" } }.binding.tvComment.performLongClick()
        tapInDialog(R.string.post_read__comment_option_report_title)
        tapInDialog(R.string.post_read__comment_option_report_advertising)
        waitFor("the report kept") {
            GraphqlStandInServer.records(TestLongTunManApplication.server.data, "feedbacks")
                .firstOrNull { it["kind"] == "comment_article" && it["target"] == "comment-niran" && it["reason"] == "advertising" && it["user"] == "social-user-1" }
        }
    }

    /** The comments' ad row shows the sponsor item the server keeps for the comments (a house post, no paid ad). */
    @Test
    fun theCommentsShowTheirSponsorItem() {
        val ad = mutableMapOf<String, Any?>("__typename" to "SponsorItemArticleHouse", "unit" to "in_comment", "stat_target" to "sponsor_item:house-feed-2",
            "article" to "article-feed-2")
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "sponsor_items").add(ad)
        try {
            val sheet = openComments("+66811111111", "social-user-1")
            // the ad row comes after the comment: the list scrolled to it, with the sheet's window shown (the row asks for its ad only then)
            val window = sheet.rootView.parent
            window.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(window, true)
            scrollTo<AdContainerView>(find<RecyclerView>(sheet) { it.adapter is CommentAdapter }!!, "the ad row") { true }
            waitFor("the sponsor item's post") { texts(sheet).firstOrNull { it == "A weekend in Chiang Mai" } }
            click(sheet.requireViewById(R.id.btnClose))
        } finally {
            GraphqlStandInServer.records(TestLongTunManApplication.server.data, "sponsor_items").remove(ad)
        }
    }

    /** Malee edits a comment she wrote, from its menu: the comment field shows its text, to change. */
    @Test
    fun aWriterEditsTheirComment() {
        @Suppress("UNCHECKED_CAST")
        (((article["comments"] as Map<String, Any?>)["range"] as Map<String, List<MutableMap<String, Any?>>>)["data"]!!.single())
            .apply { put("id", "comment-malee"); put("creator", "social-user-1") }
        val sheet = openComments("+66811111111", "social-user-1")
        waitFor("Malee's comment") { find<CommentView>(sheet) { it.data?.comment?.id == "comment-malee" } }.binding.tvComment.performLongClick()
        tapInDialog(R.string.post_read__comment_option_edit_title)
        waitFor("the comment's text in the field") {
            sheet.findViewById<EditText?>(R.id.edtComment)?.takeIf { it.text.toString() == "Which market has the best mango sticky rice?" }
        }
    }

    /**
     * The post is deleted (as its author's delete does on the server) while Malee reads its eleven comments: the next
     * page fails, and the list keeps the comments it shows, losing only its loading row.
     */
    @Test
    fun aFailedPageKeepsTheCommentsShown() {
        @Suppress("UNCHECKED_CAST")
        val niran = ((article["comments"] as Map<String, Any?>)["range"] as Map<String, List<Map<String, Any?>>>)["data"]!!.single()
        article["comments"] = mapOf("count_total" to 11, "range" to mapOf("data" to (1..11).map { niran + mapOf("id" to "comment-niran-$it", "content" to "Stall $it") }))
        val sheet = openComments("+66811111111", "social-user-1")
        val list = waitFor("the comment list") { find<RecyclerView>(sheet) { it.adapter is CommentAdapter } }
        waitFor("the first page") { find<CommentView>(sheet) { it.data?.comment?.id == "comment-niran-1" } }
        val articles = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "articles")
        val post = article
        val at = articles.indexOf(post)
        articles.remove(post)
        try {
            list.scrollBy(0, 100)
            tapInDialog(R.string.all__ok)
            waitFor("the loading row gone") { (find<BaseLoadingView>(list) == null).takeIf { it } }
            checkNotNull(find<CommentView>(list) { it.isShown }) { "no comment kept" }
        } finally {
            articles.add(at, post)
        }
    }

    /** Taps the shown dialog's (or sheet's) view that says the text [text]. */
    private fun tapInDialog(text: Int) {
        val shownText = RuntimeEnvironment.getApplication().getString(text)
        click(waitFor("\"$shownText\"") {
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.firstNotNullOfOrNull { shown(it, shownText) }
        })
    }

    /** The post's comments as [user] opens them, signed in with [phone]: the comment sheet. */
    private fun openComments(phone: String, user: String): View {
        val main = signIn(phone)
        val screen = Robolectric.buildActivity(CommentActivity::class.java, CommentActivity.createIntent(
            RuntimeEnvironment.getApplication(), "article-feed-1", null, CommentFragmentViewModel.CommentOn.Article, false, null, null, user, AuthorType.USER, main,
        )).setup().get()
        return waitFor("the comment sheet") {
            screen.supportFragmentManager.fragments.filterIsInstance<CommentSheetFragment>().firstOrNull()?.view
        }
    }
}
