package app.article.menu

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.meltatra.longtunman.feature.composer.Composing
import org.robolectric.Robolectric
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.feed6.FeedFragment
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorReachView
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorView
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleView
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.common.article.view.cache.ArticleBoostView
import com.meltatra.longtunman.common.feed.view.multiColumn.FeedMultiColumnArticleVideoView
import com.meltatra.longtunman.feature.sponsor.boost.boost.activity.BoostActivity
import com.meltatra.longtunman.feature.video.fullscreen.activity.VideoActivity
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedViewModel
import com.meltatra.longtunman.feature.garviTix.activity.InsightActivity
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.GraphqlStandInServer
import com.meltatra.longtunman.feature.auth.shownInDialog

/**
 * A post's own menu (ArticleMenu), opened by a long press on the post's card on a feed, carries out its
 * actions on the server; a post's reach count, under the post on a feed, opens the post's insights.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ArticleMenuJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * This is a getter, so each read finds the page's record again in the server's current "pages"
     * list. Tests then change that map in place, for example to add admins.
     */
    private val page get() = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "pages").first { it["id"] == "page-feed-1" }

    /**
     * Also a getter over the server's own "articles" list. The delete test checks membership in
     * this list, and the restore step inserts into it directly.
     */
    private val articles get() = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "articles")

    /** The page's post that its admin edits and deletes, where it stood, and what it held. */
    private val pagePost = articles.first { it["id"] == "article-feed-2" }
    /**
     * Kept so that a deleted post can be put back at the same index, which keeps the feed's order
     * for the tests that follow.
     */
    private val pagePostIndex = articles.indexOf(pagePost)
    /**
     * A shallow copy of the record, taken when the test instance is built and before any test
     * edits it. Restoring refills the original map from this copy, so the map object the list
     * holds stays the same.
     */
    private val pagePostAsSeeded = HashMap(pagePost)

    @After
    fun restoreTheFeedsRecords() {
        // Each removal matches only records whose user, follower or target belongs to the reader.
        // Records seeded for other users survive.
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "bookmarks").removeAll { it["user"] == READER && it["target"] == "article-feed-1" }
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "follows").removeAll { it["follower"] == READER && it["followee"] == "user-feed-1" }
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "hides").removeAll { it["user"] == READER }
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "feedbacks").removeAll { it["user"] == READER }
        // Drops the admins key and the pin, both of which tests write onto the page record, along
        // with the stat map that the reach test adds to article-feed-1.
        page.remove("admins")
        articles.first { it["id"] == "article-feed-1" }.remove("stat")
        page.remove("article_pinned")
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "photos").removeAll { it["id"] == "photo-feed-2" }
        // Clears and refills the same map rather than replacing it, because pagePost and the
        // server's list must keep pointing at one object.
        pagePost.clear()
        pagePost.putAll(pagePostAsSeeded)
        // Only the delete test takes the post out of the list. In that case it goes back at its
        // old index, and in every other case the list is left alone.
        if (pagePost !in articles) articles.add(pagePostIndex, pagePost)
    }

    /**
     * The reader bookmarks a post from its card's menu on the home feed, unfollows its author, reports the post (for
     * advertising) and hides its author; the page's
     * admin pins one of the page's posts from the page's own feed, where it then heads the feed, and unpins it from its menu there.
     */
    @Test
    fun aPostsMenuBookmarksUnfollowsHidesAndPinsFromItsCard() {
        // Seeds a follow of user-feed-1 by the reader, so the Unfollow step later has a record to
        // remove.
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "follows").add(mutableMapOf("follower" to READER, "followee" to "user-feed-1"))
        val main = open(MainActivity::class.java, signIn("+66811110002"))
        // feedOf gives null until a FeedFragment with a view exists, so waitFor keeps polling
        // until the feed is built.
        val home = waitFor("the home feed") { feedOf(main.supportFragmentManager.fragments) }
        menu(home, "article-feed-1", R.string.article__option_bookmark_title)
        waitFor("the post among the reader's bookmarks") { GraphqlStandInServer.records(TestLongTunManApplication.server.data, "bookmarks").firstOrNull { it["user"] == READER && it["target"] == "article-feed-1" } }
        menu(home, "article-feed-1", R.string.article__option_unfollow_title)
        tapInDialog(app.getString(R.string.article_option__unfollow_confirm))
        // Here and below, a waitFor block gives null until its condition holds, so Boolean checks
        // go through takeIf { it }.
        waitFor("the author no longer followed") { GraphqlStandInServer.records(TestLongTunManApplication.server.data, "follows").none { it["follower"] == READER && it["followee"] == "user-feed-1" }.takeIf { it } }
        menu(home, "article-feed-1", R.string.article__option_report_title)
        tapInDialog(app.getString(R.string.article_option__report_advertising))
        waitFor("the report kept") {
            GraphqlStandInServer.records(TestLongTunManApplication.server.data, "feedbacks").firstOrNull { it["user"] == READER && it["kind"] == "article" && it["target"] == "article-feed-1" && it["reason"] == "advertising" }
        }
        menu(home, "article-feed-1", R.string.user__action_hide_user_title)
        tapInDialog(app.getString(R.string.feed_option__dialog_hide_user_confirm))
        waitFor("the author hidden from the reader") { GraphqlStandInServer.records(TestLongTunManApplication.server.data, "hides").firstOrNull { it["user"] == READER && it["target"] == "user-feed-1" } }
        // Signs the reader out so the pinning half of the test can run as a different account.
        FirebaseAuth.getInstance().signOut()

        // Grants user-feed-3 the owner role on the page, with edit and manage permissions, before
        // the next sign-in. The restore step removes the admins key again.
        page["admins"] = listOf(mapOf("user" to "user-feed-3", "role" to "owner", "permissions" to listOf("edit", "manage")))
        signIn("+66811110003")
        val profile = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-feed-1"))
        val feed = waitFor("the page's feed") { feedOf(profile.supportFragmentManager.fragments) }
        menu(feed, "article-feed-2", R.string.article__option_pin_title)
        waitFor("the post pinned on its page") { page["article_pinned"]?.takeIf { it == "article-feed-2" } }
        // The pinned copy of the post is recognised by its daoId prefix
        // "FeedItemArticlePinned:article-feed-2", which sets it apart from other rows for the same
        // post.
        val pinned = scrollTo<ArticleAuthorView>(feed.requireView().findViewById(R.id.recyclerView)!!, "the pinned post's author") {
            it.daoId.startsWith("FeedItemArticlePinned:article-feed-2")
        }
        // Unpinning goes through the pinned row's author options button (btnLorveTo) rather than a
        // long press. That is why menu() is not used here and the wait for menu data is repeated
        // inline.
        waitFor("the pinned post's menu data") { (feed.presenter as FeedViewModel).getArticleMenuData(pinned.daoId) }
        click(pinned.findViewById(R.id.btnLorveTo)!!)
        tapInDialog(app.getString(R.string.article__option_unpin_title))
        waitFor("the post no longer pinned") { (page["article_pinned"] == null).takeIf { it } }
    }

    /** A video post's card on the home feed: long pressed, its post's menu, where the reader hides its page; its cover plays the post's video. */
    @Test
    fun aVideoCardsMenuHidesItsPageAndItsCoverPlaysTheVideo() {
        val main = open(MainActivity::class.java, signIn("+66811110002"))
        val home = waitFor("the home feed") { feedOf(main.supportFragmentManager.fragments) }
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val card = scrollTo<FeedMultiColumnArticleVideoView>(list, "the video post's card") { it.data?.articleId == "article-media-1" }
        waitFor("the post's menu data") { (home.presenter as FeedViewModel).getArticleMenuData(card.daoId) }
        click(card.findViewById(R.id.vCover)!!)
        // Tapping the cover must start VideoActivity with EX_ARTICLE_ID set to the video post's
        // id.
        assertEquals("article-media-1", waitFor("the post's video") { started(VideoActivity::class.java) }.getStringExtra("EX_ARTICLE_ID"))
        // The long press on the card opens the post's menu. The first tap picks Hide page and the
        // second confirms it in the follow-up dialog.
        card.performLongClick()
        tapInDialog(app.getString(R.string.page__action_hide_page_title))
        tapInDialog(app.getString(R.string.feed_option__dialog_hide_user_confirm))
        waitFor("the page hidden from the reader") { hides().firstOrNull { it["user"] == READER && it["target"] == "page-feed-1" } }
        // Scrolls again rather than reusing card, because the hidden state is checked on whichever
        // view shows the post now: its vBlur overlay must be shown.
        scrollTo<FeedMultiColumnArticleVideoView>(list, "the card's hidden placeholder") { it.data?.articleId == "article-media-1" && it.findViewById<View>(R.id.vBlur)!!.isShown }
    }

    /**
     * The author row of a shared post in the home feed's share group (Malee's article-feed-4, sharing article-feed-1):
     * its options button opens the shared post's menu.
     */
    @Test
    fun aSharedPostsAuthorRowOpensItsMenu() {
        val main = open(MainActivity::class.java, signIn("+66811110001"))
        val home = waitFor("the home feed") { feedOf(main.supportFragmentManager.fragments) }
        // The shared post's author row is the one whose daoId ends in
        // "||ARTICLE_BLOCK_SHARE_AUTHOR" and whose article info names article-feed-4.
        val author = scrollTo<ArticleAuthorView>(home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!, "the shared post's author") {
            it.daoId.endsWith("||ARTICLE_BLOCK_SHARE_AUTHOR") && it.data?.articleInfo?.articleId == "article-feed-4"
        }
        waitFor("the shared post's menu data") { (home.presenter as FeedViewModel).getArticleMenuData(author.daoId) }
        click(author.findViewById(R.id.btnLorveTo)!!)
        waitFor("the shared post's menu") { shownInDialog(app.getString(R.string.article__option_bookmark_title)) }
        main.finish()
    }

    /** The cards of authors the reader hides, on the home feed: a photo card's (a user's) and a video card's (a page's) Unhide. */
    @Test
    fun aHiddenAuthorsCardsUnhideTheAuthor() {
        // Both hides are seeded before sign-in, so the home feed loads with both cards already
        // marked isAccountHidden.
        hides().add(mutableMapOf("user" to READER, "target" to "user-feed-1"))
        hides().add(mutableMapOf("user" to READER, "target" to "page-feed-1"))
        val main = open(MainActivity::class.java, signIn("+66811110002"))
        val list = waitFor("the home feed") { feedOf(main.supportFragmentManager.fragments) }.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val photo = scrollTo<FeedMultiColumnArticleView>(list, "the hidden user's card") { it.data?.articleId == "article-feed-1" && it.data?.isAccountHidden == true }
        click(photo.findViewById(R.id.btnUnhide)!!)
        waitFor("the user no longer hidden") { hides().none { it["target"] == "user-feed-1" }.takeIf { it } }
        // After Unhide, the same post must show again with its vBlur overlay not shown, which is
        // checked by scrolling to it anew.
        scrollTo<FeedMultiColumnArticleView>(list, "the user's post again") { it.data?.articleId == "article-feed-1" && !it.findViewById<View>(R.id.vBlur)!!.isShown }
        val video = scrollTo<FeedMultiColumnArticleVideoView>(list, "the hidden page's video card") { it.data?.articleId == "article-media-1" && it.data?.isAccountHidden == true }
        click(video.findViewById(R.id.btnUnhide)!!)
        waitFor("the page no longer hidden") { hides().none { it["target"] == "page-feed-1" }.takeIf { it } }
        scrollTo<FeedMultiColumnArticleVideoView>(list, "the page's post again") { it.data?.articleId == "article-media-1" && !it.findViewById<View>(R.id.vBlur)!!.isShown }
    }

    /**
     * Reads the live "hides" list on each call, so additions and removals made by the app are
     * seen.
     */
    private fun hides() = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "hides")

    /**
     * The page's admin's Edit of a page's post (published with a cover photo, kept as the composer's upload and its
     * article_attach keep it) opens it in the composer with its cover, and its changed text is saved on the server;
     * Delete, confirmed, removes it on the server.
     */
    @Test
    fun aPostsOwnMenuEditsAndDeletesIt() {
        page["admins"] = listOf(mapOf("user" to "user-feed-3", "role" to "owner", "permissions" to listOf("edit", "manage")))
        // A cover photo record of 64×48. It is added to the server's photos so the attachment
        // below can refer to it, and the restore step removes it by id.
        val cover = mutableMapOf<String, Any?>("id" to "photo-feed-2", "pixelate" to "", "size" to mapOf("src" to "/photos/photo-feed-2.png", "width" to 64, "height" to 48))
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "photos").add(cover)
        // Replaces the post's attachment with a covers union carrying __typename and one cover.
        // The restore step puts back the seeded attachment along with the rest of the record.
        pagePost["attachment"] = mapOf("__typename" to "ArticleAttachmentCovers", "covers" to mapOf("count" to 1, "range" to mapOf("data" to listOf(cover))))
        signIn("+66811110003")
        val profile = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-feed-1"))
        val feed = waitFor("the page's feed") { feedOf(profile.supportFragmentManager.fragments) }
        menu(feed, "article-feed-2", R.string.article__option_edit_title)
        val edit = waitFor("the composer") { started(ComposerArticleActivity::class.java) }
        // Compares the Bundles' string forms, because Bundle has no value equality. The two
        // intents must carry the same keys and values as createEditIntent's.
        assertEquals(ComposerArticleActivity.createEditIntent(app, "article-feed-2").extras?.toString(), edit.extras?.toString())
        // Under Robolectric a started activity is only recorded, so the composer is built by hand
        // from the recorded intent and torn down in finally.
        val composer = Robolectric.buildActivity(ComposerArticleActivity::class.java, edit).setup()
        try {
            // Waits until the content field is shown and already holds the post's text, which
            // means the edit data has loaded before the text is replaced.
            waitFor("the post's text") { composer.get().findViewById<EditText?>(R.id.edtContent)?.takeIf { it.isShown && it.text.isNotEmpty() } }
                .setText("Temples at dawn, khao soi at noon.")
            Composing.post(composer.get(), category = null)
            waitFor("the composer's finish") { composer.get().isFinishing.takeIf { it } }
            // Reads the content blocks of the live record: the first block's content must now be
            // the new text.
            waitFor("the post's new text on the server") { Composing.blocks(pagePost).first().takeIf { it["content"] == "Temples at dawn, khao soi at noon." } }
        } finally {
            composer.pause().stop().destroy()
        }
        menu(feed, "article-feed-2", R.string.article__option_delete_title)
        tapInDialog(app.getString(R.string.all__ok))
        // Deleting must take the record itself out of the server's list. restoreTheFeedsRecords
        // puts it back at pagePostIndex.
        waitFor("the post deleted on the server") { (pagePost !in articles).takeIf { it } }
    }

    /** The author's reach count under the post (its reach, not its shares), on the post's reading feed; the author's Boost row there boosts the post. */
    @Test
    fun aPostsReachCountOpensItsInsights() {
        signIn("+66811110001")
        // Sets impression 120, reach 80 and 3 share clicks. The count shown must be 80, the reach,
        // not either of the other numbers.
        articles.first { it["id"] == "article-feed-1" }["stat"] = mapOf("impression" to 120, "reach" to 80, "click" to mapOf("share" to 3))
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(app, "article-feed-1", true, false, null, null))
        val feed = waitFor("the post's feed") { feedOf(reading.supportFragmentManager.fragments) }
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val reach = scrollTo<ArticleAuthorReachView>(list, "the post's reach count") { it.data?.target?.targetId == "article-feed-1" }
        waitFor("the post's reach") { reach.findViewById<TextView>(R.id.txtReachCount)?.takeIf { it.text.toString() == "80" } }
        click(reach.findViewById(R.id.layoutReachView)!!)
        val insights = waitFor("the post's insights") { started(InsightActivity::class.java) }
        // Same Bundle comparison as for the composer, here against InsightActivity's post intent
        // for article-feed-1.
        assertEquals(InsightActivity.createPostIntent(app, "article-feed-1").extras?.toString(), insights.extras?.toString())
        // The predicate accepts any row, so the first ArticleBoostView reached is used.
        click(scrollTo<ArticleBoostView>(list, "the post's Boost row") { true }.findViewById(R.id.btnBoostPost)!!)
        waitFor("the post's boost") { started(BoostActivity::class.java) }
    }

    /** A long press on the card of [articleId] on [feed], once the feed has the post's data for its menu: the menu, where [item] is chosen. */
    private fun menu(feed: FeedFragment, articleId: String, item: Int) {
        // Each call scrolls to the card again instead of keeping a view, since earlier actions may
        // have changed what the list shows.
        val list = feed.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val card = scrollTo<FeedMultiColumnArticleView>(list, "the post's card") { it.data?.articleId == articleId }
        waitFor("the post's menu data") { (feed.presenter as FeedViewModel).getArticleMenuData(card.daoId) }
        card.performLongClick()
        tapInDialog(app.getString(item))
    }

    /** Taps the shown dialog's (or sheet's) view that says [text]. */
    private fun tapInDialog(text: String) = click(waitFor("\"$text\"") {
        // Only dialogs still showing are searched. shown gives the view with the text or null, and
        // the first dialog that has such a view wins, while waitFor retries until one does.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.firstNotNullOfOrNull { shown(it, text) }
    })

    /**
     * Searches depth-first through child fragment managers, because the feed sits inside another
     * fragment on these screens. If the first FeedFragment found has no view yet, the result is
     * null, and waitFor asks again later.
     */
    private fun feedOf(fragments: List<Fragment>): FeedFragment? =
        fragments.firstNotNullOfOrNull { it as? FeedFragment ?: feedOf(it.childFragmentManager.fragments) }?.takeIf { it.view != null }

    private companion object {
        /**
         * The signed-in reader's user id, matched against the user, follower and target fields of
         * the records above.
         */
        const val READER = "user-feed-2"
    }
}
