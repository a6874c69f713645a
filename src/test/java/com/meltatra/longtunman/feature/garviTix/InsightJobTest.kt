package com.meltatra.longtunman.feature.garviTix

import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.Writer
import com.meltatra.longtunman.feature.garviTix.activity.InsightActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 28: a series' insights show its organic reach and impressions, read from the server. */
@RunWith(RobolectricTestRunner::class)
class InsightJobTest {

    @Test
    fun seriesInsightsShowItsReachAndImpressions() {
        signIn(Writer.PHONE)
        val intent = InsightActivity.createSeriesIntent(RuntimeEnvironment.getApplication(), "series-deltas")
        val screen = Robolectric.buildActivity(InsightActivity::class.java, intent).setup().get()
        waitFor("the series' reach and impressions", STEP) {
            texts(screen.window.decorView).takeIf { "1,480" in it && "3,275" in it }
        }
    }
}
