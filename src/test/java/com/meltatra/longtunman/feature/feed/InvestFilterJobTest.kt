package com.meltatra.longtunman.feature.feed

import android.content.Intent
import android.view.View
import app.feed6.FeedFragment
import app.profile3.FeedInvestFragment
import com.google.firebase.auth.FirebaseAuth
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.sponsor.billing.PayScreens.find
import invest.filter.FilterView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Job 54: the Invest tab's filter keeps the posts about Thai securities and drops those about US ones. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class InvestFilterJobTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theThaiStockFilterKeepsThaiPostsOnly() {
        TestLongTunManApplication.server
        signInAs("+66811110002")
        val main = open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        click(main.requireViewById(R.id.navigation_invest))
        val invest = main.supportFragmentManager.fragments.filterIsInstance<FeedInvestFragment>().single()
        // The tab's other pages stay alive beside the shown one (the Latest page, resumed)
        val page = waitFor("the shown page") { invest.childFragmentManager.fragments.filterIsInstance<FeedFragment>().firstOrNull { it.isResumed } }
        waitFor("the posts about both securities") { texts(page.requireView()).takeIf { it.containsAll(listOf(THAI, US)) } }
        click(invest.requireView().requireViewById<View>(R.id.btnFilter))
        val sheet = waitFor("the filter sheet") {
            ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }.lastOrNull { find(it) { v -> v is FilterView && v.data != null } != null }
        }
        // The row's layout (the view a tap lands on) takes the tap, not its FilterView holder
        val thai = find(sheet) { (it as? FilterView)?.data?.filterType == FeedInvestFragment.FilterType.THAI_STOCK } as FilterView
        click(thai.getChildAt(0))
        click(sheet.requireViewById<View>(R.id.btnDone))
        waitFor("the Thai post alone") { texts(page.requireView()).takeIf { THAI in it && US !in it } }
    }

    private companion object {
        const val THAI = "Rice exporters after the harvest"
        const val US = "Maple Lane's quiet quarter"
    }
}
