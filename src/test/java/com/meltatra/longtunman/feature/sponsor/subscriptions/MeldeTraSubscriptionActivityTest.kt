package com.meltatra.longtunman.feature.sponsor.subscriptions

import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.sponsor.subscriptions.activity.MeldeTraSubscriptionActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 61: a business's StarTime subscriptions, each page's plan with its renewal date and price. */
@RunWith(RobolectricTestRunner::class)
class MeldeTraSubscriptionActivityTest {

    @Test
    fun businessSubscriptionsShowEachPagesPlan() {
        signIn("+66800000063")
        val intent = MeldeTraSubscriptionActivity.newInstance(RuntimeEnvironment.getApplication(), "business-user-pay")
        val subscriptions = Robolectric.buildActivity(MeldeTraSubscriptionActivity::class.java, intent).setup().get()

        waitFor("the page's plan", STEP) {
            texts(subscriptions.window.decorView).takeIf { shown -> listOf("Noodle Notes", "Renewal date: 10 Jan 2027", "Price: 299.00").all { it in shown } }
        }
    }
}
