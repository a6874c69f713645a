/*
 * Signs in, types a word into the securities search and taps the matching result. It checks that
 * the stock page opens for that security's id. It then waits until the shared test server has
 * stored the pick as the user's one recent search. Last, it checks that a freshly opened search
 * lists the pick with nothing typed.
 */
package com.meltatra.longtunman.feature.zalveRen

import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity
import com.meltatra.longtunman.feature.zalveRen.base.activity.ZalveRenSecurityActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The securities search finds a security by a word of its name, and a tap on it opens its stock page; the
 * server keeps the picked security among the user's recent searches, which the search lists when it opens again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SecuritySearchJobTest {

    @Test
    fun searchFindsASecurityByItsNameAndOpensIt() {
        signIn("+66811110002")
        val search = open(ZalveRenSecurityActivity::class.java, ZalveRenSecurityActivity.createIntent(RuntimeEnvironment.getApplication()))
        search.requireViewById<EditText>(R.id.edtSearch).setText("rice")
        // The results fragment's view is awaited so that the match below is looked for only inside
        // the results, not anywhere on the screen.
        val results = waitFor("the results", STEP) { search.supportFragmentManager.findFragmentByTag("SEARCH_FRAGMENT_TAG")?.view }
        click(waitFor("the security found", STEP) { shown(results, "SRICE") })
        val page = waitFor("the stock page", STEP) { started(StockDetailActivity::class.java) }
        // The opened page is told which security to show only through this extra.
        assertEquals("security-feed-1", page.getStringExtra("IN_EX_STOCK_ID"))

        // The server keeps recent searches as a map from user id to a list of security ids. Exact
        // equality means the pick is the only entry kept.
        waitFor("the recent search kept") { (TestLongTunManApplication.server.data["invest_recent_searches"] as Map<*, *>?)?.get("user-feed-2")?.takeIf { it == listOf("security-feed-1") } }
        val again = open(ZalveRenSecurityActivity::class.java, ZalveRenSecurityActivity.createIntent(RuntimeEnvironment.getApplication()))
        // No text is typed here, so the match can only come from the recent searches.
        waitFor("the recent search listed", STEP) { shown(again.window.decorView, "SRICE") }
    }

    @After
    fun forgetTheRecentSearches() {
        // The server is reached through the application class, so this key is removed to keep
        // recent searches from reaching later tests.
        TestLongTunManApplication.server.data.remove("invest_recent_searches")
    }
}
