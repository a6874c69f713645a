package com.meltatra.longtunman.feature.sponsor.subscriptions

import android.app.Activity
import android.view.View
import app.schema.PaymentFor
import app.subscription.ItemView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.sponsor.billing.payment.activity.BillingPaymentActivity
import com.meltatra.longtunman.feature.sponsor.billing.payment.paymentFailureShown
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.activity.BoostCreateFlowActivity
import com.meltatra.longtunman.feature.sponsor.subscriptions.activity.MeldeTraSubscriptionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.GraphqlStandInServer
import startime.widget.OneTimeView
import startime.widget.SubscriptionPlanView2

/**
 * A business's StarTime subscriptions, each page's plan with its renewal date and price; the page's plan is
 * changed from its menu to a longer one (the plans list below the default screen's height), whose order is made for
 * the business and goes to its payment, which the payment gateway's stand-in refuses. A subscription comes only from a
 * payment, so the test gives the business its page's 30-hour plan. A one-time extension is ordered for the page, which
 * has no posts to extend; the plan is cancelled and renewed from its row, and, on a 60-hour plan, downgraded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class MeldeTraSubscriptionActivityTest {
    @Before
    fun subscribe() {
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "qualify_extend_subscriptions") += mutableMapOf(
            "id" to "subscription-test", "business" to "business-user-pay", "page" to "page-pay", "renew_time" to "2027-01-10T00:00:00Z",
            "period" to mapOf("id" to "period-test", "qualify_extend" to mapOf("id" to "qualify-test", "iap_product" to "startime_30")),
            "renew_iap_product" to "startime_30", "status" to "active",
        )
    }

    @After
    fun forgetIt() {
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "qualify_extend_subscriptions").removeAll { it["id"] == "subscription-test" }
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "payments").removeAll { it["for"] == "qualify_extend" }
        GraphqlStandInServer.records(TestLongTunManApplication.server.data, "qualify_extends").clear()
    }

    @Test
    fun pagesPlanIsShownAndChangedToALongerOneUpToItsRefusedPayment() {
        signIn("+66800000063")
        val app = RuntimeEnvironment.getApplication()
        val intent = MeldeTraSubscriptionActivity.newInstance(app, "business-user-pay")
        val subscriptions = Robolectric.buildActivity(MeldeTraSubscriptionActivity::class.java, intent).setup().get()

        waitFor("the page's plan", STEP) {
            texts(subscriptions.window.decorView).takeIf { shown -> listOf("Noodle Notes", app.getString(R.string.startime_subscription__renewal_date, "10 Jan 2027"), app.getString(R.string.startime_subscription__price, "299.00")).all { it in shown } }
        }
        val plans = openPlans(subscriptions)
        val longer = waitFor("the 60-hour plan", STEP) {
            find<SubscriptionPlanView2>(plans.window.decorView) { it.isShown && it.data?.id == "startime_60" && it.data?.isActive == true }
        }
        click(find<View>(longer) { it.hasOnClickListeners() }!!)
        click(waitFor("Subscribe", STEP) { plans.findViewById<View?>(R.id.btnPurchase)?.takeIf { it.isShown && it.isEnabled } })

        val pay = waitFor("the order's payment", STEP) { started(BillingPaymentActivity::class.java) }
        val order = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "qualify_extends").single()
        assertEquals(listOf("business-user-pay", "page-pay", "startime_60"), listOf(order["business"], order["page"], order["iap_product"]))
        assertEquals(order["id"], pay.getStringExtra("IN_EX_INVOICE_ID"))
        assertEquals(PaymentFor.qualify_extend.ordinal, pay.getIntExtra("IN_EX_PAYMENT_FOR", -1))

        val paying = open(BillingPaymentActivity::class.java, pay)
        val payment = waitFor("the order's payment made", STEP) { GraphqlStandInServer.records(TestLongTunManApplication.server.data, "payments").lastOrNull { (it["pay_for"] as Map<*, *>)["qualify_extend"] == order } }
        assertEquals(listOf(499.0, "failed"), listOf(payment["amount"], payment["status"]))
        paymentFailureShown(paying, "the failure shown")

        // A one-time extension, from StarTime's menu for the user's page: its order is made and the page's published posts it would be for are asked; the page has
        // none, so the review says the extension can't be had.
        click(find<View>(waitFor("StarTime's menu", STEP) { find<ItemView>(subscriptions.window.decorView) { it.isShown } }) { it.hasOnClickListeners() }!!)
        tapInDialog("the user's page", "Noodle Notes")
        val oneTime = open(BoostCreateFlowActivity::class.java, waitFor("StarTime for the page", STEP) { started(BoostCreateFlowActivity::class.java) })
        click(find<View>(waitFor("the one-time extension", STEP) { find<OneTimeView>(oneTime.window.decorView) { it.isShown && it.data?.id == "qualify_extend" } }) { it.hasOnClickListeners() }!!)
        tapInDialog("the extension unavailable", app.getString(R.string.all__ok)) { shown(it, app.getString(R.string.startime_error__dialog_extension_unavailable_title)) != null }
        assertEquals("qualify_extend", GraphqlStandInServer.records(TestLongTunManApplication.server.data, "qualify_extends").last()["iap_product"])

        // Cancelled from its menu, the plan runs to its end and offers Renew, which renews it.
        val subscription = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "qualify_extend_subscriptions").single { it["id"] == "subscription-test" }
        click(waitFor("Change plan", STEP) { subscriptions.findViewById<View?>(R.id.btnChangePlan)?.takeIf { it.isShown } })
        tapInDialog("the menu's cancel", app.getString(R.string.startime_subscription__cancel_subscription_button))
        tapInDialog("the cancel's confirm", app.getString(R.string.startime_subscription__dialog_cancel_subscription_alert_confirm))
        waitFor("the plan cancelled", STEP) { subscription["status"].takeIf { it == "cancelled" } }
        click(waitFor("Renew", STEP) { subscriptions.findViewById<View?>(R.id.btnRenew)?.takeIf { it.isShown } })
        tapInDialog("the renew's confirm", app.getString(R.string.startime_subscription__dialog_renew_subscription_alert_confirm))
        waitFor("the plan renewed", STEP) { subscription["status"].takeIf { it == "active" } }
        waitFor("Change plan again", STEP) { subscriptions.findViewById<View?>(R.id.btnChangePlan)?.takeIf { it.isShown } }

        // On the 60-hour plan (the test's own record), the 30-hour one is a downgrade from the next period.
        subscription["period"] = mapOf("id" to "period-test", "qualify_extend" to mapOf("id" to "qualify-test", "iap_product" to "startime_60"))
        subscription["renew_iap_product"] = "startime_60"
        val smaller = openPlans(subscriptions)
        click(find<View>(waitFor("the 30-hour plan", STEP) {
            find<SubscriptionPlanView2>(smaller.window.decorView) { it.isShown && it.data?.id == "startime_30" && it.data?.isActive == true }
        }) { it.hasOnClickListeners() }!!)
        tapInDialog("the downgrade's confirm", app.getString(R.string.startime_subscription__dialog_downgrade_subscription_alert_confirm))
        waitFor("the plan downgraded", STEP) { subscription.takeIf { it["status"] == "downgraded" && it["renew_iap_product"] == "startime_30" } }
    }

    /** The page's plans, opened from the subscription's Change plan and its menu's change plan. */
    private fun openPlans(subscriptions: Activity): Activity {
        click(waitFor("Change plan", STEP) { subscriptions.findViewById<View?>(R.id.btnChangePlan)?.takeIf { it.isShown } })
        tapInDialog("the menu's change plan", subscriptions.getString(R.string.startime_subscription__change_plan_button))
        return open(BoostCreateFlowActivity::class.java, waitFor("the plans", STEP) { started(BoostCreateFlowActivity::class.java) })
    }

    /** Taps [text] in the shown dialog that shows it (and that [also] takes). */
    private fun tapInDialog(what: String, text: String, also: (View) -> Boolean = { true }) = click(waitFor(what, STEP) {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.filter(also).firstNotNullOfOrNull { shown(it, text) }
    })
}
