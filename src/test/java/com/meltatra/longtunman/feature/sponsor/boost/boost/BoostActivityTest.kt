/*
 * Drives the boost screens against the shared sponsor_purchases list in the server's data.
 * Robolectric does not start activities itself, so each screen started for a result is built by
 * the test from nextStartedActivityForResult. Its resultCode and resultIntent are then handed back
 * to the flow with receiveResult. New boosts are found by position after the count taken at the
 * start: the post boost at before, the traffic boost at before + 1 and the page boost at before +
 * 2. The list is trimmed back in finally. The second test drives the traffic action screen through
 * a pause and resume and reads its view model's load state.
 */
package com.meltatra.longtunman.feature.sponsor.boost.boost

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.adapter3.DaoListManager.ListLoaderState
import app.hilt.fragment4.BoostCreateFragment
import app.sponsor.boost3.SolviZa
import category.select.CategoryFilterDialog
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownInDialog
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.sponsor.boost.boost.activity.BoostActivity
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.activity.BoostCreateFlowActivity
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.audience.activity.BoostCreateSelectAudienceActivity
import com.meltatra.longtunman.feature.sponsor.boost.detail.activity.SolteBexActivity
import com.meltatra.longtunman.feature.sponsor.selectAction.activity.BoostSelectActionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A post is boosted from its menu's Boost (the intent the post's actions build): the boost is made for the
 * user's business at the business's minimum daily budget, waiting for payment, and its detail opens with its coupon offer. Then, from the
 * goal selection (the Boost of a post's insights), the post is boosted for traffic with a chosen action and audience
 * (the audience's interests picked in the interests sheet, the action changed afterwards on its own screen), and its page for followers; the server holds each choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class BoostActivityTest {

    @Test
    fun postAndPageAreBoostedWithTheChosenGoalAudienceAndAction() {
        // The signed-in user owns "business-user-pay", the business each boost must be made for.
        signIn("+66800000063")
        val app = RuntimeEnvironment.getApplication()
        @Suppress("UNCHECKED_CAST")
        val boosts = TestLongTunManApplication.server.data["sponsor_purchases"] as MutableList<Map<String, Any?>>
        val before = boosts.size
        try {
            val intent = BoostActivity.articleBoostIntent(app, "article-feed-2", "page-feed-1", null, false, SolviZa.BOOST_IMPRESSION)
            val boost = Robolectric.buildActivity(BoostActivity::class.java, intent).setup().get()
            // The button is waited for until it is shown and enabled, since it only becomes usable
            // after the screen loads.
            click(waitFor("the boost button") { boost.findViewById<View?>(R.id.btnBoost)?.takeIf { it.isShown && it.isEnabled } })

            val detail = waitFor("the boost's detail") { started(SolteBexActivity::class.java) }
            // drop(before).single() fails unless exactly one boost was made.
            val made = boosts.drop(before).single()
            assertEquals(made["id"], detail.getStringExtra("EX_SPONSOR_PURCHASE_ID"))
            assertEquals("business-user-pay", made["business"])
            assertEquals("article-feed-2", (made["sponsor"] as Map<*, *>)["article"])
            // 100.0 is the business's minimum daily budget, taken unchanged because no budget was
            // chosen.
            assertEquals(100.0, made["budget_daily"])
            assertEquals("pending_payment", made["status"])
            // The detail, opened as the boost made asks, offers coupons in its dialog.
            val opened = Robolectric.buildActivity(SolteBexActivity::class.java, detail).setup().get()
            // shownInDialog polls until a shown dialog carries the coupon title.
            waitFor("the coupon dialog", STEP) { shownInDialog(app.getString(R.string.coupon__modal_title)) }
            // The detail is closed before the goal flow starts.
            opened.finish()

            // More traffic, with a message as its action, for women; then the action changed to booking on a web page.
            val flow = Robolectric.buildActivity(BoostCreateFlowActivity::class.java, BoostCreateFlowActivity.selectObjectiveIntent(app, null, "page-feed-1", "article-feed-2", true)).setup().get()
            click(waitFor("the traffic goal", STEP) { shown(flow.window.decorView, app.getString(R.string.sponsor__boost_create_objective_more_traffic)) })
            click(waitFor("the message action", STEP) { shown(flow.window.decorView, app.getString(R.string.sponsor__boost_action_cta_send_message)) })
            click(waitFor("Next", STEP) { flow.findViewById<View?>(R.id.btnNext)?.takeIf { it.isShown && it.isEnabled } })
            click(waitFor("the custom audience", STEP) { flow.findViewById<View?>(R.id.btnCustomAudience)?.takeIf { it.isShown } })
            // The flow started the audience screen for a result; the test builds that screen from
            // the intent.
            val choosing = waitFor("the audience screen", STEP) { shadowOf(flow).nextStartedActivityForResult?.intent }
            val audience = Robolectric.buildActivity(BoostCreateSelectAudienceActivity::class.java, choosing).setup().get()
            click(waitFor("women", STEP) { shown(audience.window.decorView, app.getString(R.string.sponsor__boost_audience_custom_gender_female)) })
            // Their interests: nature, picked in the interests sheet.
            click(waitFor("the custom interests", STEP) { shown(audience.window.decorView, app.getString(R.string.sponsor__boost_audience_custom_interest_custom)) })
            click(waitFor("the interests' add button", STEP) { audience.findViewById<View?>(R.id.btnAddCategory)?.takeIf { it.isShown } })
            // The interests sheet is a CategoryFilterDialog, a child fragment of the fragment in
            // fragmentContainer; its views live in the dialog's window.
            val interests = waitFor("the interests sheet", STEP) { audience.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager.fragments.filterIsInstance<CategoryFilterDialog>().firstOrNull()?.dialog?.window?.decorView }
            // "Nature" is the interest whose id, category-nature, is checked in the boost's target
            // below.
            click(waitFor("the nature interest", STEP) { shown(interests, "Nature") })
            click(waitFor("the interests' save", STEP) { interests.findViewById<View?>(R.id.tvSave) })
            shadowOf(audience).clickMenuItem(R.id.action_save)
            assertEquals(Activity.RESULT_OK, shadowOf(audience).resultCode)
            // Feeding the result back stands in for returning to the flow, so the flow sees the
            // chosen audience.
            shadowOf(flow).receiveResult(choosing, Activity.RESULT_OK, shadowOf(audience).resultIntent)

            click(waitFor("the action's edit", STEP) { flow.findViewById<View?>(R.id.btnActionEdit)?.takeIf { it.isShown } })
            val editing = waitFor("the action screen", STEP) { shadowOf(flow).nextStartedActivityForResult?.intent }
            val action = Robolectric.buildActivity(BoostSelectActionActivity::class.java, editing).setup().get()
            click(waitFor("the booking action", STEP) { shown(action.window.decorView, app.getString(R.string.sponsor__boost_action_cta_book_now)) })
            // The web page field is the first shown EditText after the booking action is chosen.
            waitFor("the web page field", STEP) { find<EditText>(action.window.decorView) { it.isShown } }.setText("https://noodle.example/book")
            click(waitFor("Save", STEP) { action.findViewById<View?>(R.id.btnNext)?.takeIf { it.isShown && it.isEnabled } })
            assertEquals(Activity.RESULT_OK, shadowOf(action).resultCode)
            // The action's result replaces the message action chosen earlier, as the cta check
            // below shows.
            shadowOf(flow).receiveResult(editing, Activity.RESULT_OK, shadowOf(action).resultIntent)

            click(waitFor("the boost button", STEP) { flow.findViewById<View?>(R.id.btnBoost)?.takeIf { it.isShown && it.isEnabled } })
            waitFor("the traffic boost's detail", STEP) { started(SolteBexActivity::class.java) }
            // The traffic boost is the second one made since the start.
            val traffic = boosts.drop(before + 1).single()
            assertEquals("article-feed-2", (traffic["sponsor"] as Map<*, *>)["article"])
            assertEquals("female", (traffic["target"] as Map<*, *>)["gender"])
            // The interests are read from target.article_categories.range.data, as a list of ids.
            assertEquals(listOf("category-nature"), (((traffic["target"] as Map<*, *>)["article_categories"] as Map<*, *>)["range"] as Map<*, *>)["data"].let { (it as List<*>).map { (it as Map<*, *>)["id"] } })
            // The cta holds book_now with the typed web page, not the first choice of sending a
            // message.
            assertEquals(mapOf("action" to "book_now", "content" to "https://noodle.example/book"), traffic["cta"])

            // More followers: the page itself.
            val followers = Robolectric.buildActivity(BoostCreateFlowActivity::class.java, BoostCreateFlowActivity.selectObjectiveIntent(app, null, "page-feed-1", "article-feed-2", true)).setup().get()
            click(waitFor("the followers goal", STEP) { shown(followers.window.decorView, app.getString(R.string.sponsor__boost_create_objective_more_followers)) })
            click(waitFor("the boost button", STEP) { followers.findViewById<View?>(R.id.btnBoost)?.takeIf { it.isShown && it.isEnabled } })
            waitFor("the page boost's detail", STEP) { started(SolteBexActivity::class.java) }
            // The page boost is the third one made, and its sponsor is a SponsorPage for the page.
            val page = boosts.drop(before + 2).single()["sponsor"] as Map<*, *>
            assertEquals(listOf("SponsorPage", "page-feed-1"), listOf(page["__typename"], page["page"]))
        } finally {
            // Boosts are removed from the end until the count is back, even when an assertion
            // failed.
            while (boosts.size > before) boosts.removeAt(boosts.lastIndex)
        }
    }

    /**
     * A new traffic boost's action screen (no action saved yet) loads again each time it shows: with Call now chosen for
     * a page without a phone number, it loads with no error, and the empty number leaves Next off.
     */
    @Test
    fun callNowChosenForANewBoostLoadsAgainWithoutAnError() {
        signIn("+66800000063")
        val app = RuntimeEnvironment.getApplication()
        // The controller is kept so the screen can be paused and resumed below.
        val screen = Robolectric.buildActivity(BoostCreateFlowActivity::class.java, BoostCreateFlowActivity.selectObjectiveIntent(app, null, "page-feed-1", "article-feed-2", true)).setup()
        val flow = screen.get()
        try {
            click(waitFor("the traffic goal", STEP) { shown(flow.window.decorView, app.getString(R.string.sponsor__boost_create_objective_more_traffic)) })
            click(waitFor("the call action", STEP) { shown(flow.window.decorView, app.getString(R.string.sponsor__boost_action_cta_call_now)) })
            // The action screen's view model exposes the load state; single fails if more than one
            // BoostCreateFragment is attached.
            val actions = flow.supportFragmentManager.fragments.filterIsInstance<BoostCreateFragment>().single().getViewModelSafely()!!
            // Polling ends at the first state that is not LOADING.
            waitFor("the action screen loaded", STEP) { actions.loadStateFlow.value.takeIf { it != ListLoaderState.LOADING } }
            // The number's country picker covers the screen; backed out of, the screen shows again and loads again.
            click(waitFor("the number's country", STEP) { flow.findViewById<View?>(R.id.countryPicker)?.takeIf { it.isShown } })
            // The country picker is only started for a result, never built, so the flow is merely
            // covered by it.
            waitFor("the country picker", STEP) { shadowOf(flow).nextStartedActivityForResult }
            // pause and resume stand for covering the screen and backing out of the picker, which
            // makes the screen load again.
            screen.pause().resume()
            // The reload must end IDLE, not in an error state.
            assertEquals(ListLoaderState.IDLE, waitFor("the action screen loaded again", STEP) { actions.loadStateFlow.value.takeIf { it != ListLoaderState.LOADING } })
            // null means no error dialog appeared during the reload.
            assertNull(shownInDialog(app.getString(R.string.error_message__error_title)))
            // The phone number is empty, so Next stays disabled.
            assertFalse(flow.requireViewById<View>(R.id.btnNext).isEnabled)
        } finally {
            // The flow is torn down even when a wait or an assertion failed.
            screen.pause().stop().destroy()
        }
    }
}
