/*
 * Fills the card form for the user's wallet and submits it while the payment gateway cannot be
 * reached. It then checks that an error dialog names that failure, that the server's fund list
 * keeps its size, and that the form stays open.
 */
package com.meltatra.longtunman.feature.sponsor.paymentMethod.creditcardCreate

import android.view.View
import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.tree
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.sponsor.paymentMethod.creditcardCreate.activity.CreditCardCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Adding a card to the wallet. The form's fields take a card; Submit sends it to the payment gateway for a
 * token, which can't be had here (the gateway stand-in is unreachable): the user is told so, and the wallet keeps the
 * funds it had.
 */
@RunWith(RobolectricTestRunner::class)
class CreditCardCreateActivityTest {

    @Test
    fun typedCardGoesToTheGatewayAndNoFundIsSavedWhileItIsUnreachable() {
        signIn("+66800000063")
        val funds = TestLongTunManApplication.server.data["fund_items"] as List<*>
        // The count is taken before the form opens, so a fund saved by the submit would change it.
        val before = funds.size
        val form = Robolectric.buildActivity(CreditCardCreateActivity::class.java, CreditCardCreateActivity.createWalletIntent(RuntimeEnvironment.getApplication(), "wallet-user-pay")).setup().get()
        // The form is taken as ready only when exactly four text fields are in its view tree; they
        // are filled in tree order with number, expiry, security code and holder name.
        val fields = waitFor("the card's fields", STEP) { tree(form.window.decorView).filterIsInstance<EditText>().toList().takeIf { it.size == 4 } }
        listOf("4242 4242 4242 4242", "12/30", "123", "Pay User").forEachIndexed { i, typed -> fields[i].setText(typed) }

        // Submit is polled until enabled, since it enables only after the form accepts the typed
        // card.
        click(waitFor("Submit enabled", STEP) { form.findViewById<View?>(R.id.btnSubmit)?.takeIf { it.isEnabled } })
        val alert = waitFor("the gateway's error", STEP) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The dialog's texts are passed as the assertion message, so a failure shows what the
        // dialog did say.
        assertTrue(texts(alert.window!!.decorView).toString(), texts(alert.window!!.decorView).any { "payment gateway can't be reached" in it })
        assertEquals(before, (TestLongTunManApplication.server.data["fund_items"] as List<*>).size)
        // The form must still be open after the error, so the user can try again.
        assertFalse(form.isFinishing)
    }
}
