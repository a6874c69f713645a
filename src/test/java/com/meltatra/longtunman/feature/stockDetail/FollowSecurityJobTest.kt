/*
 * Drives two user flows in Robolectric against the test server's data map, then checks both the
 * server's records and what the screens show. The follows helper reads the invest_follows records
 * of user-feed-4 for one security. The first test polls it after each tap on a star. unfollowAll
 * runs after every test and removes all of that user's follow records, so the seeded follow and
 * any new one do not carry over to other tests. The second test goes from the main screen to the
 * Invest tab, the official accounts row, a bank's card, its page and its badge sheet, with frames
 * paused while the row's window is shown.
 */
package com.meltatra.longtunman.feature.stockDetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profile3.FeedInvestFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.feed.view.investInstitutionMenus.view.FeedInvestInstitutionMenusHorizontalListView
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.showWindow
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import vm.AccountCardView

/**
 * A user follows a security from the star of its screen's header, and unfollows a followed one in the follow
 * sheet the star opens; the Invest tab's official accounts row lists the official accounts' pages, and a bank's page,
 * opened from its card there, tells what its official account is from its header's badge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FollowSecurityJobTest {
    /**
     * Read on each access; it supplies the context for the intents and string lookups below.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The server's data map, read and written in place; writes stay visible to later tests unless
     * undone, which unfollowAll does for invest_follows.
     */
    private val data get() = TestLongTunManApplication.server.data

    /**
     * A missing invest_follows key reads as an empty list, and each record is cast to a map. Only
     * user-feed-4's records for the given security are kept, so after the star of security-feed-1
     * is tapped the wait expects exactly one of them.
     */
    private fun follows(security: String) = (data["invest_follows"] as List<*>?).orEmpty().map { it as Map<*, *> }
        .filter { it["user"] == "user-feed-4" && it["invest_security"] == security }

    @After
    fun unfollowAll() {
        // Keeps every other user's records and drops all of user-feed-4's, both the one seeded for
        // security-feed-2 and any made by a tap on a star.
        data["invest_follows"] = (data["invest_follows"] as List<*>?).orEmpty().filter { (it as Map<*, *>)["user"] != "user-feed-4" }
    }

    @Test
    fun securitiesAreFollowedAndUnfollowedFromTheirHeader() {
        // Seeds an existing follow of security-feed-2 before signing in, so that security's star
        // opens the follow sheet instead of following at once; the record's id is built from the
        // user and the security.
        data["invest_follows"] = (data["invest_follows"] as List<*>?).orEmpty() +
            mapOf("id" to "invest-follow:user-feed-4:security-feed-2", "user" to "user-feed-4", "invest_security" to "security-feed-2", "action" to "follow", "notification" to false)
        signIn("+66811110004")
        // security-feed-1 has no follow from this user at the start, so a tap on its star follows
        // it directly.
        val rice = open(StockDetailActivity::class.java, StockDetailActivity.newInstance(app, "security-feed-1"))
        click(waitFor("the header's star") { rice.findViewById<View>(R.id.btnFavorite)?.takeIf { it.isShown } })
        // singleOrNull yields null for zero records and also for two or more, so a duplicate
        // follow keeps this wait from succeeding.
        waitFor("the follow") { follows("security-feed-1").singleOrNull()?.takeIf { it["action"] == "follow" } }
        waitFor("the favorited banner") { rice.shownTexts().takeIf { app.getString(R.string.banner__invest_favorited) in it } }

        val maple = open(StockDetailActivity::class.java, StockDetailActivity.newInstance(app, "security-feed-2"))
        click(waitFor("the followed security's star") { maple.findViewById<View>(R.id.btnFavorite)?.takeIf { it.isShown } })
        // The sheet is a dialog, so it is found through the latest dialog that is still showing,
        // and then through its btnFollow view, which unfollows a followed security.
        val sheet = waitFor("the follow sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btnFollow) }
        click(sheet)
        // takeIf yields the empty list, which is not null, only once no record of this user for
        // security-feed-2 is left.
        waitFor("the unfollow") { follows("security-feed-2").takeIf { it.isEmpty() } }
        waitFor("the removed banner") { maple.shownTexts().takeIf { app.getString(R.string.banner__invest_favorite_removed) in it } }
    }

    @Test
    fun aBanksPageTellsWhatItsOfficialAccountIs() {
        // The intent returned by signIn is the one opened as the main screen.
        val main = open(MainActivity::class.java, signIn("+66811110004"))
        click(main.requireViewById(R.id.navigation_invest))
        // single throws unless the Invest tab has attached exactly one FeedInvestFragment.
        val invest = main.supportFragmentManager.fragments.filterIsInstance<FeedInvestFragment>().single()
        val menus = waitFor("the Invest menu bar") { find<RecyclerView>(invest.requireView().requireViewById(R.id.vMenuBar)) }
        // Scrolls the menu bar until a TextView carries the official accounts label, then taps it.
        click(scrollTo<TextView>(menus, "the official accounts menu") { it.text.toString() == app.getString(R.string.feed__invest_official_account) })
        val row = waitFor("the official accounts row") { find<FeedInvestInstitutionMenusHorizontalListView>(invest.requireView()) { it.isShown } }
        // The row loads its cards once its window shows; frames are held to the clock meanwhile (as HomeFeedTest's menu row)
        ShadowChoreographer.setPaused(true)
        // The try and finally hide the window and unpause frames even when the bank's card never
        // shows, so a paused clock does not leak into later steps or tests.
        val card = try {
            showWindow(main)
            scrollTo<AccountCardView>(row.binding.hlistView, "the bank's card") { shown(it, "Chao Phraya Bank") != null }
        } finally {
            // The decor view's parent is the window's view root; its class is not public API, so
            // dispatchAppVisibility is looked up and called by reflection with false.
            val root = main.window.decorView.parent
            root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, false)
            // Frames are unpaused only after the window really reads GONE.
            waitFor("the window hidden") { main.window.decorView.takeIf { it.windowVisibility == View.GONE } }
            ShadowChoreographer.setPaused(false)
        }
        // The tap goes to the card's first child, not to the card view itself.
        click(card.getChildAt(0))
        // started yields the intent that the card's tap launched, and open creates that page from
        // it.
        val page = open(PageProfileActivity::class.java, waitFor("the bank's page opened") { started(PageProfileActivity::class.java) })
        waitFor("the bank's page") { page.shownTexts().takeIf { "Chao Phraya Bank" in it } }
        click(waitFor("the header's institution badge") { page.findViewById<View>(R.id.tvPageFinancialInstitution)?.takeIf { it.isShown } })
        waitFor("the institution sheet") {
            // The sheet counts only when it is showing and its decor view's texts include the
            // institution title.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && app.getString(R.string.invest__institution_title) in texts(it.window!!.decorView) }
        }
    }
}
