package com.meltatra.longtunman.feature.sponsor.paymentMethod

import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.billing.PayScreens
import com.meltatra.longtunman.feature.sponsor.paymentMethod.creditcardCreate.activity.CreditCardCreateActivity
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundList.activity.FundListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 65: the wallet's payment methods, and the form that adds a card to the wallet. */
@RunWith(RobolectricTestRunner::class)
class FundListActivityTest {

    @Test
    fun walletListsItsCardAndOpensTheCardForm() {
        PayScreens.signIn()
        val funds = PayScreens.open(FundListActivity.createIntentForWallet(RuntimeEnvironment.getApplication(), PayScreens.WALLET))
        PayScreens.waitForText(funds, "4242")

        PayScreens.tap(funds.findViewById<View>(R.id.btnCreditCardCreate)!!)
        val createIntent = PayScreens.next()!!
        assertEquals(CreditCardCreateActivity::class.java.name, createIntent.component!!.className)
        assertEquals(PayScreens.WALLET, createIntent.getStringExtra("IN_EX_WALLET_ID"))
        PayScreens.waitForText(PayScreens.open(createIntent), "Submit")
    }
}
