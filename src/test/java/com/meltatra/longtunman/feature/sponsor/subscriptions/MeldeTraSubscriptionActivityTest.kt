package com.meltatra.longtunman.feature.sponsor.subscriptions

import android.view.View
import app.schema.PaymentFor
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
import startime.widget.SubscriptionPlanView2

/**
 * Job 61: a business's StarTime subscriptions, each page's plan with its renewal date and price; the page's plan is
 * changed from its menu to a longer one (the plans list below the default screen's height), whose order is made for
 * the business and goes to its payment, which the payment gateway's stand-in refuses. A subscription comes only from a
 * payment, so the test gives the business its page's 30-hour plan.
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
            texts(subscriptions.window.decorView).takeIf { shown -> listOf("Noodle Notes", "Renewal date: 10 Jan 2027", "Price: 299.00").all { it in shown } }
        }
        click(waitFor("Change plan", STEP) { subscriptions.findViewById<View?>(R.id.btnChangePlan)?.takeIf { it.isShown } })
        val menu = waitFor("the plan's menu", STEP) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        click(waitFor("the menu's change plan", STEP) { shown(menu, app.getString(R.string.startime_subscription__change_plan_button)) })

        val plans = open(BoostCreateFlowActivity::class.java, waitFor("the plans", STEP) { started(BoostCreateFlowActivity::class.java) })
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
    }
}
