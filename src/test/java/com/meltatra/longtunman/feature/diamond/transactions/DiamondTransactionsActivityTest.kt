package com.meltatra.longtunman.feature.diamond.transactions

import android.view.View
import android.view.ViewGroup
import app.ui.stats.TransactionView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.signInAs
import com.meltatra.longtunman.feature.auth.startFromLauncher
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.diamond.purchasing.activity.DiamondPurchasingActivity
import com.meltatra.longtunman.feature.diamond.transactions.activity.DiamondTransactionsActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 68: the user's diamond history, opened from the diamond screen: the diamonds sent and the article they went to. */
@RunWith(RobolectricTestRunner::class)
class DiamondTransactionsActivityTest {

    @Test
    fun historyShowsTheDiamondsSentToAnArticle() {
        signInAs("+66800000063")
        startFromLauncher()
        val diamonds = Robolectric.buildActivity(DiamondPurchasingActivity::class.java, DiamondPurchasingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        click(waitFor("the transactions row", STEP) { find(diamonds.window.decorView) { it is TransactionView }?.findViewById(R.id.layoutTransaction) })

        val history = Robolectric.buildActivity(DiamondTransactionsActivity::class.java, waitFor("the history", STEP) { started(DiamondTransactionsActivity::class.java) }).setup().get()
        click(history.requireViewById(R.id.radioUsage))
        waitFor("the diamonds sent", STEP) { texts(history.window.decorView).takeIf { "Night markets of Bangkok" in it && "30" in it } }
    }

    private fun find(view: View, match: (View) -> Boolean): View? =
        if (match(view)) view else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }
}
