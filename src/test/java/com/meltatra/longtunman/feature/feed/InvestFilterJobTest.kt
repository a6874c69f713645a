/*
 * Two tests drive the Invest tab of the signed-in main screen through its views. The first waits
 * until the shown page lists both posts, then opens the filter sheet, picks the Thai stock row and
 * confirms it. It then waits until only the Thai post is left. The second opens the official
 * accounts menu and finds the page that holds the visible institution row. It shows the window
 * with frames paused so the row's All card loads, then adds a copied article to the server's
 * records and taps that card, expecting the copy's title; the copy is removed afterwards whatever
 * the outcome.
 */
package com.meltatra.longtunman.feature.feed

import android.view.View
import app.feed6.FeedFragment
import app.profile3.FeedInvestFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.main.activity.MainActivity
import invest.filter.FilterView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.feed.view.investInstitutionMenus.view.FeedInvestInstitutionMenusHorizontalListView
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.showWindow
import com.meltatra.longtunman.feature.auth.hideWindow
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import standin.GraphqlStandInServer
import vm.SelectCardView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The Invest tab's filter keeps the posts about Thai securities and drops those about US ones. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class InvestFilterJobTest {

    @Test
    fun theThaiStockFilterKeepsThaiPostsOnly() {
        val main = open(MainActivity::class.java, signIn("+66811110002"))
        click(main.requireViewById(R.id.navigation_invest))
        // single() fails the test unless exactly one FeedInvestFragment is attached after the
        // tab's tap.
        val invest = main.supportFragmentManager.fragments.filterIsInstance<FeedInvestFragment>().single()
        // The tab's other pages stay alive beside the shown one (the Latest page, resumed)
        val page = waitFor("the shown page") { invest.childFragmentManager.fragments.filterIsInstance<FeedFragment>().firstOrNull { it.isResumed } }
        // Both titles must be present before filtering, so the US post's later absence comes from
        // the filter and not from a page that had not loaded yet.
        waitFor("the posts about both securities") { texts(page.requireView()).takeIf { it.containsAll(listOf(THAI, US)) } }
        click(invest.requireView().requireViewById<View>(R.id.btnFilter))
        // The sheet is the last shown dialog whose decor view holds a FilterView with bound data;
        // rows without data are not counted, so the wait retries until the sheet's rows are
        // filled.
        val sheet = waitFor("the filter sheet") {
            ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }.lastOrNull { find<FilterView>(it) { v -> v.data != null } != null }
        }
        // The row's layout (the view a tap lands on) takes the tap, not its FilterView holder
        val thai = find<FilterView>(sheet) { it.data?.filterType == FeedInvestFragment.FilterType.THAI_STOCK }!!
        click(thai.getChildAt(0))
        // Done applies the picked row; until it is tapped the page keeps showing both posts.
        click(sheet.requireViewById<View>(R.id.btnDone))
        // The Thai title must stay while the US one goes, so a page that is emptied entirely does
        // not pass.
        waitFor("the Thai post alone") { texts(page.requireView()).takeIf { THAI in it && US !in it } }
    }

    @Test
    fun theOfficialAccountsAllCardShowsTheirPostsAnew() {
        val main = open(MainActivity::class.java, signIn("+66811110002"))
        click(main.requireViewById(R.id.navigation_invest))
        val invest = main.supportFragmentManager.fragments.filterIsInstance<FeedInvestFragment>().single()
        val menus = waitFor("the Invest menu bar") { find<RecyclerView>(invest.requireView().requireViewById(R.id.vMenuBar)) }
        // scrollTo moves through the menu list until a TextView's text equals the official
        // accounts label from the string resources, and that view is tapped.
        click(scrollTo<TextView>(menus, "the official accounts menu") { it.text.toString() == RuntimeEnvironment.getApplication().getString(R.string.feed__invest_official_account) })
        // Only a shown row is taken, so the institution row of the page now in view is the one
        // picked.
        val row = waitFor("the official accounts row") { find<FeedInvestInstitutionMenusHorizontalListView>(invest.requireView()) { it.isShown } }
        // The page is the FeedFragment whose view contains that same row; first() fails the test
        // if no page holds it.
        val page = invest.childFragmentManager.fragments.filterIsInstance<FeedFragment>().first { it.view?.let { v -> find<FeedInvestInstitutionMenusHorizontalListView>(v) } == row }
        waitFor("the bank's post") { texts(page.requireView()).takeIf { BANK in it } }
        // The row loads its cards once its window shows; frames are held to the clock meanwhile (as HomeFeedTest's menu row)
        ShadowChoreographer.setPaused(true)
        // The finally block hides the window, waits for it to be gone and resumes frames even if
        // the card is never reached, so later tests start with a hidden window and a running
        // choreographer.
        val all = try {
            showWindow(main)
            // The predicate accepts any card, so the first SelectCardView reached, the All card,
            // is returned.
            scrollTo<SelectCardView>(row.binding.hlistView, "the All card") { true }
        } finally {
            hideWindow(main)
            waitFor("the window hidden") { main.window.decorView.takeIf { it.windowVisibility == View.GONE } }
            ShadowChoreographer.setPaused(false)
        }
        // The bank posts again meanwhile; the All card shows all official accounts' posts anew, the new one among them.
        val articles = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "articles")
        // The HashMap copy leaves the original record untouched; the copy gets its own id, the new
        // title and a later published time.
        val post = HashMap(articles.first { it["id"] == "article-feed-7" }).apply {
            put("id", "article-feed-7-next"); put("title", NEXT); put("published_time", "2026-12-12T09:00:00Z")
        }
        articles.add(post)
        try {
            // As with the filter row, the card's first child takes the tap.
            click(all.getChildAt(0))
            waitFor("the bank's new post") { texts(page.requireView()).takeIf { NEXT in it } }
        } finally {
            // Removing the copy in finally restores the records even when the wait fails.
            articles.remove(post)
        }
    }

    /**
     * Post titles, matched against every text shown on the page.
     */
    private companion object {
        const val THAI = "Rice exporters after the harvest"
        const val US = "Maple Lane's quiet quarter"
        const val BANK = "Maple Lane opens a second plant"
        const val NEXT = "The bank's outlook for the new year"
    }
}
