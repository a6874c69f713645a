package com.meltatra.longtunman.feature.diamond.purchasing

import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.diamond.purchasing.activity.DiamondPurchasingActivity
import app.ui.stats.DiamondProductView
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Buying diamonds goes through Google Play, which this host lacks: the screen offers no package and says
 * Play is not supported, beside the diamonds' terms; nothing can be bought.
 */
@RunWith(RobolectricTestRunner::class)
class DiamondPurchasingActivityTest {

    @Test
    fun withoutGooglePlayNoPackageIsOffered() {
        signIn("+66800000063")
        val purchasing = open(DiamondPurchasingActivity::class.java, DiamondPurchasingActivity.createIntent(RuntimeEnvironment.getApplication()))

        waitFor("Play not supported") { shown(purchasing.window.decorView, purchasing.getString(R.string.diamond__google_not_support)) }
        assertNull(find<DiamondProductView>(purchasing.window.decorView))
    }
}
