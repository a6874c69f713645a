package com.meltatra.longtunman.feature.diamond.purchasing

import com.meltatra.longtunman.feature.diamond.purchasing.activity.DiamondPurchasingActivity
import com.meltatra.longtunman.feature.sponsor.billing.PayScreens
import app.ui.stats.DiamondProductView
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 66: buying diamonds goes through Google Play, which this host lacks: the screen offers no package and says
 * Play is not supported, beside the diamonds' terms; nothing can be bought.
 */
@RunWith(RobolectricTestRunner::class)
class DiamondPurchasingActivityTest {

    @Test
    fun withoutGooglePlayNoPackageIsOffered() {
        PayScreens.signIn()
        val purchasing = PayScreens.open(DiamondPurchasingActivity.createIntent(RuntimeEnvironment.getApplication()))

        PayScreens.waitForText(purchasing, "Google not support")
        assertNull(PayScreens.find(purchasing.window.decorView) { it is DiamondProductView })
    }
}
