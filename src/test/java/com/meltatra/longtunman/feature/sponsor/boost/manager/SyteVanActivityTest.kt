package com.meltatra.longtunman.feature.sponsor.boost.manager

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.boost.pageselector2.BoostPageSelectorBottomSheetDialogFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.hideWindow
import com.meltatra.longtunman.feature.auth.showWindow
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.sponsor.boost.boost.activity.BoostActivity
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.activity.BoostCreateFlowActivity
import com.meltatra.longtunman.feature.sponsor.boost.detail.activity.SolteBexActivity
import com.meltatra.longtunman.feature.sponsor.boost.manager.activity.SyteVanActivity
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.AgencyAuthorView
import com.meltatra.longtunman.feature.sponsor.business.info.activity.BusinessInfoActivity
import com.meltatra.longtunman.feature.sponsor.business.name.activity.BusinessNameActivity
import com.meltatra.longtunman.feature.sponsor.boost.name.activity.EditBoostNameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The business's boost, listed in the boost manager, is opened and renamed. From the manager, its create
 * row opens the page selector, and the boost flow goes on for the page picked there. The manager of the user's agency
 * business lists, in its agencies row, the page it is the agency of (Business.agencies), and the page opens; renamed from
 * its business row's info, the business shows its new name in that row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SyteVanActivityTest {

    @Test
    fun boostIsStartedForAPickedPageAndAListedBoostIsOpenedAndRenamed() {
        signIn("+66800000063")
        @Suppress("UNCHECKED_CAST")
        val boost = (TestLongTunManApplication.server.data["sponsor_purchases"] as List<MutableMap<String, Any?>>).first { it["id"] == "sponsor-purchase-seed-1" }
        try {
            val manager = Robolectric.buildActivity(SyteVanActivity::class.java, SyteVanActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
            click(waitFor("the create-boost row") { manager.findViewById<View?>(R.id.btnRenriNex)?.takeIf { it.isShown } })
            val pages = waitFor("the page selector") { manager.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BoostPageSelectorBottomSheetDialogFragment>().firstOrNull()?.dialog?.window?.decorView }
            click(waitFor("the user's page") { shown(pages, "Noodle Notes") })
            val flow = Robolectric.buildActivity(BoostCreateFlowActivity::class.java, waitFor("the boost flow") { started(BoostCreateFlowActivity::class.java) }).setup().get()
            waitFor("the picked page in the flow") { shown(flow.window.decorView, "Noodle Notes") }
            assertEquals("page-pay", flow.intent.getStringExtra("IN_EX_PAGE_ID"))

            click(waitFor("the boost in the manager") { shown(manager.window.decorView, "Night markets boost") })

            val detailScreen = Robolectric.buildActivity(SolteBexActivity::class.java, waitFor("the boost's detail") { started(SolteBexActivity::class.java) }).setup()
            val detail = detailScreen.get()
            // The detail opens at the end of its list (the rows arrive before the loader row it showed); the user scrolls up to the name.
            val rows = detail.requireViewById<RecyclerView>(R.id.recyclerView)
            click(waitFor("the name's edit button") { rows.scrollToPosition(0); detail.findViewById<View?>(R.id.btnEditName)?.takeIf { it.isShown } })

            val rename = Robolectric.buildActivity(EditBoostNameActivity::class.java, waitFor("the name editor") { started(EditBoostNameActivity::class.java) }).setup().get()
            val field = rename.requireViewById<EditText>(R.id.edtField)
            assertEquals("Night markets boost", field.text.toString())
            field.setText("Evening markets boost")
            shadowOf(rename).clickMenuItem(R.id.action_submit)
            waitFor("the boost renamed") { boost["title"].takeIf { it == "Evening markets boost" } }
            waitFor("the editor closed") { rename.isFinishing.takeIf { it } }
            // The boost's edit row opens its editor once: the detail recreated (a rotation) doesn't open it again.
            click(waitFor("the boost's edit row") { rows.scrollToPosition(0); detail.findViewById<View?>(R.id.edtBoost)?.takeIf { it.isShown } })
            waitFor("the boost's editor") { started(BoostActivity::class.java) }
            detailScreen.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(started(BoostActivity::class.java))

            // The agency business's manager (as its payment's notification opens it) lists the pages it is the agency of
            // in its agencies row, whose page opens.
            val agency = Robolectric.buildActivity(SyteVanActivity::class.java, SyteVanActivity.newIntent(RuntimeEnvironment.getApplication(), "business-pay-agency")).setup().get()
            showWindow(agency)
            click(waitFor("the agency's page") { find<AgencyAuthorView>(agency.window.decorView) { it.isShown && it.data?.accountData?.author?.name == "Chao Phraya Bank" } })
            assertEquals("page-feed-2", waitFor("the page's profile") { started(PageProfileActivity::class.java) }.getStringExtra("PAGE_ID"))
            // Its business row's info button opens the business's info, whose name screen renames it: the row shows the new name.
            click(agency.requireViewById(R.id.btnBusinessInfo))
            val info = Robolectric.buildActivity(BusinessInfoActivity::class.java, waitFor("the business's info") { started(BusinessInfoActivity::class.java) }).setup().get()
            click(waitFor("the name row") { info.findViewById<View?>(R.id.vBusinessName)?.takeIf { it.isShown } })
            val name = Robolectric.buildActivity(BusinessNameActivity::class.java, waitFor("the name screen") { started(BusinessNameActivity::class.java) }).setup().get()
            waitFor("the name field") { name.findViewById<View?>(R.id.edtDisplayName)?.let { find<EditText>(it) } }.setText("Noodle Ads Co.")
            name.onOptionsItemSelected(waitFor("Save enabled") { name.findViewById<Toolbar?>(R.id.toolbar)?.menu?.findItem(R.id.action_next)?.takeIf { it.isEnabled } })
            waitFor("the row renamed") { shown(agency.window.decorView, "Noodle Ads Co.") }
            info.finish()
            hideWindow(agency)
            agency.finish()
        } finally {
            boost["title"] = "Night markets boost"
            (TestLongTunManApplication.server.data["businesses"] as List<MutableMap<String, Any?>>).first { it["id"] == "business-pay-agency" }["name"] = "Noodle Ads Agency"
        }
    }
}
