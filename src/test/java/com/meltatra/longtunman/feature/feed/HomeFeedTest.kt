package com.meltatra.longtunman.feature.feed

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.deeplink.DeepLinkRouter
import app.di.AppModule
import app.feed.discover.FeedDiscoverFragment
import app.feed6.FeedFragment
import app.injection.FeedQuestionFragment
import app.profile3.FeedInvestFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.feed.view.homeMenus.view.FeedHomeMenuItemView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.FeedHomeMenusHorizontalListView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.HomeMenuButtonView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.HomeMenuPodcastView
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.shownInDialog
import com.meltatra.longtunman.feature.auth.hideWindow
import com.meltatra.longtunman.feature.auth.showWindow
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedDiscoverViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPopularViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedQuestionViewModelImpl
import com.meltatra.longtunman.feature.inbox.activity.InboxActivity
import org.junit.Assert.assertEquals
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.auth.withinWindow
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedViewModel
import com.meltatra.longtunman.feature.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowView
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import standin.GraphqlStandInServer
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import com.meltatra.longtunman.feature.question.createQuestion.activity.CreateQuestionActivity

/**
 * Each tab of the main screen shows its first page for the signed-in user: Home the server's posts, newest first,
 * and scrolled to its end the page after the last item the server named (its before cursor); its menu row the accounts
 * the user follows, its Audio button the audio posts and its Home button the posts again;
 * Discover its first menu's (Popular) posts, and a category picked from its category sheet the posts of that category
 * (the server keeps the category's view);
 * Invest the posts about securities; Questions its first menu's questions, and a category picked from its sheet the
 * questions of that category (none here); Profile the user's own posts, under a title that names the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h8000dp")
class HomeFeedTest {

    @After
    fun removeOlderPosts() {
        articles.removeAll { (it["id"] as String).startsWith("article-page-") }
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "explore_menu_actions").clear()
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "follows").removeAll { it["follower"] == "user-feed-1" && it["followee"] == "page-feed-1" }
    }

    @Suppress("UNCHECKED_CAST")
    private val articles get() = TestLongTunManApplication.server.data["articles"] as MutableList<Map<String, Any?>>

    @Test
    fun eachTabShowsItsFirstPage() {
        val template = articles.first { it["id"] == "article-feed-2" }
        // Twelve older posts: with the seed's, more than the first page of ten holds.
        (1..12).forEach { n ->
            articles += template + mapOf("id" to "article-page-$n", "stat_target" to "article:article-page-$n", "title" to "Older post $n",
                "published_time" to "2026-11-%02dT08:00:00Z".format(n), "teaser" to mapOf("title" to "Older post $n", "photo" to null))
        }
        val main = open(MainActivity::class.java, signIn("+66811110001"))
        val app = RuntimeEnvironment.getApplication()
        val home = main.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().first { it.presenter is FeedHomeViewModelImpl }
        val titles = waitFor("the home feed's posts") {
            texts(home.requireView()).filter { it in POSTS }.distinct().takeIf { it.size == POSTS.size }
        }
        assertTrue(titles == POSTS)
        editTheQuestionFromItsRow(home)
        // The home menu row loads its menus (the accounts the user follows) once its window shows. The Audio button spins
        // without end while its window shows, and frames not held to the clock then keep the looper busy for good: the
        // window is shown with frames held, and hidden again (the spin cleared) once the menus are in.
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "follows").add(mutableMapOf("follower" to "user-feed-1", "followee" to "page-feed-1"))
        val menus = waitFor("the home menu row") { find<FeedHomeMenusHorizontalListView>(home.requireView()) }.binding.hlistView
        ShadowChoreographer.setPaused(true)
        try {
            showWindow(main)
            scrollTo<FeedHomeMenuItemView>(menus, "the followed page in the home menu row") { shown(it, "Bangkok Travel Notes") != null }
            menus.scrollToPosition(0)
        } finally {
            hideWindow(main)
            waitFor("the window hidden") { main.window.decorView.takeIf { it.windowVisibility == View.GONE } }
            ShadowChoreographer.setPaused(false)
        }
        // Its Audio button switches the home screen to the audio posts, its Home button back to the posts.
        click(waitFor("the home menu's Audio button") { find<HomeMenuPodcastView>(menus) { it.isShown } }.requireViewById(R.id.tvTitle))
        waitFor("the audio posts alone") { texts(home.requireView()).takeIf { AUDIO_POST in it && POSTS.none { post -> post in it } } }
        click(waitFor("the home menu's Home button") { find<HomeMenuButtonView>(menus) { it.isShown } }.requireViewById(R.id.tvTitle))
        waitFor("the home feed's posts again") { texts(home.requireView()).takeIf { it.containsAll(POSTS) } }
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("the oldest post, on the next page") {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            texts(home.requireView()).takeIf { "Older post 1" in it }
        }

        val discover = main.openTab(R.id.navigation_discover, FeedDiscoverFragment::class.java)
        waitFor("the popular posts") { texts(discover.requireView()).takeIf { it.containsAll(listOf(POSTS[1], INVEST_POST)) } }
        // Popular's Video tab opens the popular videos, its Podcast tab the popular podcasts.
        click(discover.requireView().findViewById(R.id.btnVideo)!!)
        val videos = open(SingleFeedActivity::class.java, waitFor("the popular videos") { started(SingleFeedActivity::class.java) })
        waitFor("the video post") { videos.shownTexts().takeIf { "Tuk-tuk ride at dusk" in it } }
        click(discover.requireView().findViewById(R.id.btnPodcast)!!)
        val podcasts = waitFor("the popular podcasts") { started(SingleFeedActivity::class.java) }
        assertEquals(SingleFeedActivity.createPopularIntent(app, FeedPopularViewModelImpl.FeedPopularMode.DISCOVER_PODCAST).extras.toString(), podcasts.extras.toString())
        click(waitFor("the category chip") { shown(discover.requireView(), app.getString(R.string.feed__explore_category)) })
        click(waitFor("the category sheet's category") { shownInDialog("Stocks and economy") })
        waitFor("the category's post alone") { texts(discover.requireView()).takeIf { INVEST_POST in it && POSTS.none { post -> post in it } } }
        waitFor("the category's view kept") {
            GraphqlStandInServer.records(TestLongTunManApplication.server.data, "explore_menu_actions").firstOrNull { it["explore_menu"] == "stocks-economy" && it["user"] == "user-feed-1" }
        }

        val invest = main.openTab(R.id.navigation_invest, FeedInvestFragment::class.java)
        waitFor("the posts about securities") { texts(invest.requireView()).takeIf { INVEST_POST in it } }

        val questions = main.openTab(R.id.navigation_questions, FeedQuestionFragment::class.java)
        waitFor("the top questions") { texts(questions.requireView()).takeIf { QUESTION in it } }
        click(waitFor("the question category chip") { shown(questions.requireView(), app.getString(R.string.feed__question_category)) })
        click(waitFor("the question sheet's category") { shownInDialog("Nature") })
        waitFor("no question of that category") {
            texts(questions.requireView()).takeIf { app.getString(R.string.feed__empty_question) in it && QUESTION !in it }
        }

        click(main.requireViewById(R.id.navigation_profile))
        val profile = main.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().first { it !== home }
        val own = waitFor("the user's own posts") { texts(profile.requireView()).takeIf { POSTS[0] in it } }
        assertFalse(POSTS[1] in own)
        // The own profile's Inbox, in its header row at the list's top, opens the user's inbox.
        click(waitFor("the own profile's Inbox") { profile.requireView().findViewById<View>(R.id.btnInbox)?.takeIf(::withinWindow) })
        assertEquals("user-feed-1", waitFor("the user's inbox") { started(InboxActivity::class.java) }.getStringExtra("IN_EX_ACCOUNT_ID"))
        // The profile tab's title names the account, as the server answers its navigation header while its window shows.
        val title = main.requireViewById<View>(R.id.vProfileNavigation).requireViewById<TextView>(R.id.vNavigationTitle)
        ShadowChoreographer.setPaused(true)
        try {
            showWindow(main)
            waitFor("the account's name in the profile tab's title") { title.takeIf { it.isShown && it.text.toString() == "Somchai Writer" } }
        } finally {
            hideWindow(main)
            waitFor("the window hidden") { main.window.decorView.takeIf { it.windowVisibility == View.GONE } }
            ShadowChoreographer.setPaused(false)
        }
    }

    /**
     * In a phone-sized window, the home feed pulled down from its top reloads: a post the server gained since
     * the feed loaded shows.
     */
    @Test
    @Config(qualifiers = "w411dp-h800dp")
    fun pullToRefreshReloadsTheFeed() {
        val main = open(MainActivity::class.java, signIn("+66811110001"))
        val home = main.supportFragmentManager.fragments.filterIsInstance<FeedFragment>().first { it.presenter is FeedHomeViewModelImpl }
        waitFor("the home feed's newest post") { texts(home.requireView()).takeIf { NEWEST in it } }
        articles += articles.first { it["id"] == "article-feed-2" } + mapOf("id" to "article-page-new", "stat_target" to "article:article-page-new",
            "title" to "A new post", "published_time" to "2026-12-13T08:00:00Z", "teaser" to mapOf("title" to "A new post", "photo" to null))
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The pull's spinner moves on with the window's frames, as a device draws them: the window shows, its frames held
        // to the looper's clock, and view animations run as drawn (Robolectric's own runner never tells the view they ended).
        ShadowChoreographer.setPaused(true)
        ShadowView.setUseRealViewAnimations(true)
        try {
            showWindow(main)
            val at = IntArray(2).also { list.getLocationInWindow(it) }
            val x = at[0] + list.width / 2f
            val top = at[1] + 20f
            val down = SystemClock.uptimeMillis()
            fun finger(action: Int, y: Float) {
                main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
            finger(MotionEvent.ACTION_DOWN, top)
            (1..20).forEach { finger(MotionEvent.ACTION_MOVE, top + it * 20f) }
            finger(MotionEvent.ACTION_UP, top + 400f)
            waitFor("the new post, after the pull") { texts(home.requireView()).takeIf { "A new post" in it } }
        } finally {
            hideWindow(main)
            waitFor("the window hidden") { main.window.decorView.takeIf { it.windowVisibility == View.GONE } }
            ShadowView.setUseRealViewAnimations(false)
            ShadowChoreographer.setPaused(false)
        }
    }

    /**
     * A link to a tab's menu opens the main screen on that tab with the menu picked: the questions' Popular feed, and
     * Discover's Explore feed (its second menu).
     */
    @Test
    fun aLinkToATabsMenuOpensThatMenu() {
        val app = RuntimeEnvironment.getApplication() as TestLongTunManApplication
        val router = DeepLinkRouter(app.bditApolloClient, AppModule.provideWebViewClient(app.languageManager))
        val signedIn = signIn("+66811110001")
        fun feedOpenedBy(url: String, tab: Class<out Fragment>): FeedViewModel {
            val main = open(MainActivity::class.java, Intent(signedIn).putExtras(router.resolveIntent(app, url)))
            val page = waitFor("the linked tab") { main.supportFragmentManager.fragments.filterIsInstance(tab).singleOrNull() }
            return waitFor("its feed") { page.childFragmentManager.fragments.filterIsInstance<FeedFragment>().singleOrNull() }.presenter as FeedViewModel
        }
        val questions = feedOpenedBy("https://www.exampleapp.example/questions/popular", FeedQuestionFragment::class.java)
        assertEquals(FeedQuestionViewModelImpl.QuestionFeedTab.POPULAR.screenName,
            waitFor("the question feed's menu") { questions.getScreenName().takeIf { it != "main:question:feed_unset" } })
        val discover = feedOpenedBy("https://www.exampleapp.example/discover/explore/all", FeedDiscoverFragment::class.java)
        assertEquals(FeedDiscoverViewModelImpl.DiscoverTab.DISCOVER.screenName,
            waitFor("the discover feed's menu") { discover.getScreenName().takeIf { it != "main:discover:feed_unset" } })
    }

    /** A feed's popular-top-pick item reads as itself; it holds no topics, so it has no popular-topic part. */
    @Test
    fun aTopPickItemReadsAsItself() {
        val json = """{"__typename":"FeedItemPopularTopPick","id":"top-pick-1","stat_target":"feed:top_pick","feed":{"range":{"data":[]}}}"""
        val reader = r4.f_2.of(com.apollographql.apollo.api.json.BufferedSourceJsonReader(okio.Buffer().writeUtf8(json)))
        val item = n4.b_2.c(app.feed12.FeedItemAdapter42, true).a(reader, n4.a0_2.DEFAULT) as app.feed12.FeedItemPopularTopPickFeedItemFragment
        assertEquals("feed:top_pick", item.stat_target)
        assertEquals(null, item.onFeedItemPopularTopic)
    }

    /** The question row's "⋯" on the home feed shows the question's menu; the asker's Edit opens the question's form. */
    private fun editTheQuestionFromItsRow(home: FeedFragment) {
        val app = RuntimeEnvironment.getApplication()
        click(waitFor("the question row's \"⋯\"") { find<FeedQuestionAuthorView>(home.requireView()) { it.isShown }?.findViewById<View>(R.id.btnOptions) })
        click(waitFor("the question's menu") { shownInDialog(app.getString(R.string.question__option_edit_title)) })
        // The menu's actions count toward the feed item's stats target.
        assertEquals("feed:question:question-feed-1", (home.presenter as FeedViewModel).getFeedUserInfo("FeedItemQuestion:question-feed-1")?.statTarget)
        assertEquals(CreateQuestionActivity.editQuestionIntent(app, "question-feed-1").extras.toString(), waitFor("the question's form") { started(CreateQuestionActivity::class.java) }.extras.toString())
    }

    /** Opens the tab of the navigation bar's item [item] and gives its page. */
    private fun <T> MainActivity.openTab(item: Int, type: Class<T>): T {
        click(requireViewById(item))
        return supportFragmentManager.fragments.filterIsInstance(type).single()
    }

    companion object {
        /** The seed's posts (articles that answer no question) that aren't about a security, newest first. */
        val POSTS = listOf("Night markets of Bangkok", "A weekend in Chiang Mai")

        /** The seed's post filed under the Stocks and economy category (about a Thai security). */
        const val INVEST_POST = "Rice exporters after the harvest"

        /** The seed's newest post, the first on the home feed. */
        const val NEWEST = "Maple Lane opens a second plant"

        /** The seed's newest audio post. */
        const val AUDIO_POST = "Sounds of the river market"

        /** The seed's question (filed under Travel). */
        const val QUESTION = "Where to eat noodles in Bangkok?"
    }
}
