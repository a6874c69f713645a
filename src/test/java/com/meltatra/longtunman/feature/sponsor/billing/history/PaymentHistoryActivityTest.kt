package com.meltatra.longtunman.feature.sponsor.billing.history

import com.meltatra.longtunman.feature.sponsor.billing.PayScreens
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
        PayScreens.signIn()
        val history = PayScreens.open(PaymentHistoryActivity.createIntent(RuntimeEnvironment.getApplication(), PayScreens.BUSINESS, PayScreens.WALLET))

        val row = PayScreens.waitForText(history, "payment-1")
        PayScreens.waitForText(history, "535.00")
        PayScreens.tap(row)

        val detail = PayScreens.next()!!
        assertEquals(PaymentDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("payment-1", detail.getStringExtra("PAYMENT_ID"))
        PayScreens.waitForText(PayScreens.open(detail), "535.00")
    }
}
