package com.meltatra.longtunman.feature.sponsor.billing.history

import android.widget.TextView
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.sponsor.billing.detail.activity.PaymentDetailActivity
import com.meltatra.longtunman.feature.sponsor.billing.history.activity.PaymentHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 64: a wallet's paid boost payments, newest first, each opening its detail. */
@RunWith(RobolectricTestRunner::class)
class PaymentHistoryActivityTest {

    @Test
    fun historyListsTheWalletsPaidPaymentsAndOpensOne() {
        signIn("+66800000063")
        val history = open(PaymentHistoryActivity::class.java, PaymentHistoryActivity.createIntent(RuntimeEnvironment.getApplication(), "business-user-pay", "wallet-user-pay"))

        val row = waitFor("the paid payment") { find<TextView>(history.window.decorView) { it.isShown && "payment-1" in it.text } }
        waitFor("its amount") { history.shownTexts().takeIf { shown -> shown.any { "535.00" in it } } }
        click(row)

        val detail = waitFor("the payment's detail") { started(PaymentDetailActivity::class.java) }
        assertEquals("payment-1", detail.getStringExtra("PAYMENT_ID"))
        val paid = open(PaymentDetailActivity::class.java, detail)
        waitFor("its amount") { paid.shownTexts().takeIf { shown -> shown.any { "535.00" in it } } }
    }
}
