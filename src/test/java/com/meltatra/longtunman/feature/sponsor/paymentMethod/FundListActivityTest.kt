package com.meltatra.longtunman.feature.sponsor.paymentMethod

import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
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
        signIn("+66800000063")
        val funds = open(FundListActivity::class.java, FundListActivity.createIntentForWallet(RuntimeEnvironment.getApplication(), "wallet-user-pay"))
        waitFor("the wallet's card") { funds.shownTexts().takeIf { shown -> shown.any { "4242" in it } } }

        click(funds.findViewById<View>(R.id.btnCreditCardCreate)!!)
        val createIntent = waitFor("the card form") { started(CreditCardCreateActivity::class.java) }
        assertEquals("wallet-user-pay", createIntent.getStringExtra("IN_EX_WALLET_ID"))
        val form = open(CreditCardCreateActivity::class.java, createIntent)
        waitFor("the form's Submit") { shown(form.window.decorView, "Submit") }
    }
}
