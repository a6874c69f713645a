package com.meltatra.longtunman.feature.series.seriesDetail.activity

import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.Writer
import com.meltatra.longtunman.feature.feed.selbeZo.activity.SelbeZoActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/**
 * Job 26: the feed of all series (SelbeZo) lists the published series by their titles; a series opened from there
 * shows its title and introduction, read from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SeriesDetailActivityTest {

    @Test
    fun seriesOpenedFromAllSeriesShowsItsTitleAndIntroduction() {
        signIn(Writer.PHONE)
        val all = open(SelbeZoActivity::class.java, SelbeZoActivity.createIntent(RuntimeEnvironment.getApplication()))
        waitFor("the series' titles", STEP) { all.shownTexts().takeIf { "Rivers of the North" in it && "Deltas in winter" in it } }
        click(shown(all.window.decorView, "Rivers of the North")!!)
        val screen = open(SeriesDetailActivity::class.java, waitFor("the series' screen") { started(SeriesDetailActivity::class.java) })
        waitFor("the series' title and introduction", STEP) {
            texts(screen.window.decorView).takeIf { "Rivers of the North" in it && "Notes from a season on the water." in it }
        }
    }
}
