/*
 * One test signs in as the writer and opens the insights screen for one series. It waits until the
 * reach and impressions figures appear, taps the reactions row, and checks that the started
 * reactions screen got the same extras the series' reactions intent builds.
 */
package com.meltatra.longtunman.feature.garviTix

import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.Writer
import com.meltatra.longtunman.feature.garviTix.activity.InsightActivity
import com.meltatra.longtunman.feature.reaction.lannoVel.activity.LannoVelActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A series' insights show its organic reach and impressions, read from the server; their reactions row opens
 * the series' reactions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class InsightJobTest {

    @Test
    fun seriesInsightsShowItsReachAndImpressions() {
        signIn(Writer.PHONE)
        val intent = InsightActivity.createSeriesIntent(RuntimeEnvironment.getApplication(), "series-deltas")
        val screen = Robolectric.buildActivity(InsightActivity::class.java, intent).setup().get()
        // Both figures must appear together; they are matched in their comma-grouped form as shown
        // on screen.
        waitFor("the series' reach and impressions", STEP) {
            texts(screen.window.decorView).takeIf { "1,480" in it && "3,275" in it }
        }
        // Only a shown view with the reactions container id is tapped; the wait retries while it
        // is absent or hidden.
        click(waitFor("the reactions row") { find<View>(screen.window.decorView) { it.id == R.id.vReactionContainer && it.isShown } })
        val reactions = waitFor("the series' reactions") { started(LannoVelActivity::class.java) }
        // The extras are compared through toString, since two Bundle objects are not equal by
        // content.
        assertEquals(LannoVelActivity.newSeriesIntent(RuntimeEnvironment.getApplication(), "series-deltas").extras?.toString(), reactions.extras?.toString())
    }
}
