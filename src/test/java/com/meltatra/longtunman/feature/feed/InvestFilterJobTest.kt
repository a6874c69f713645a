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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 54: the Invest tab's filter keeps the posts about Thai securities and drops those about US ones. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class InvestFilterJobTest {

    @Test
    fun theThaiStockFilterKeepsThaiPostsOnly() {
        val main = open(MainActivity::class.java, signIn("+66811110002"))
        click(main.requireViewById(R.id.navigation_invest))
        val invest = main.supportFragmentManager.fragments.filterIsInstance<FeedInvestFragment>().single()
        // The tab's other pages stay alive beside the shown one (the Latest page, resumed)
        val page = waitFor("the shown page") { invest.childFragmentManager.fragments.filterIsInstance<FeedFragment>().firstOrNull { it.isResumed } }
        waitFor("the posts about both securities") { texts(page.requireView()).takeIf { it.containsAll(listOf(THAI, US)) } }
        click(invest.requireView().requireViewById<View>(R.id.btnFilter))
        val sheet = waitFor("the filter sheet") {
            ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }.lastOrNull { find<FilterView>(it) { v -> v.data != null } != null }
        }
        // The row's layout (the view a tap lands on) takes the tap, not its FilterView holder
        val thai = find<FilterView>(sheet) { it.data?.filterType == FeedInvestFragment.FilterType.THAI_STOCK }!!
        click(thai.getChildAt(0))
        click(sheet.requireViewById<View>(R.id.btnDone))
        waitFor("the Thai post alone") { texts(page.requireView()).takeIf { THAI in it && US !in it } }
    }

    private companion object {
        const val THAI = "Rice exporters after the harvest"
        const val US = "Maple Lane's quiet quarter"
    }
}
