package com.meltatra.longtunman.feature.series.seriesDetail.activity

import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.Writer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** Job 26: a series opened by its id shows its title and introduction, read from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SeriesDetailActivityTest {

    @After
    fun signOut() = Writer.signOut()

    @Test
    fun seriesShowsItsTitleAndIntroduction() {
        Writer.signIn()
        val intent = SeriesDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "series-rivers")
        val screen = Robolectric.buildActivity(SeriesDetailActivity::class.java, intent).setup().get()
        waitFor("the series' title and introduction", STEP) {
            texts(screen.window.decorView).takeIf { "Rivers of the North" in it && "Notes from a season on the water." in it }
        }
    }
}
