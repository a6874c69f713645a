package com.meltatra.longtunman.feature.series.selectSeries

import android.app.Activity
import app.nortevia.NorteViaItemView
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.Writer
import com.meltatra.longtunman.feature.series.selectSeries.activity.SelectSeriesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 27: the composer's series picker lists the page's series; the one picked goes back to the composer. */
@RunWith(RobolectricTestRunner::class)
class SelectSeriesJobTest {

    @Test
    fun pickedSeriesGoesBackToTheComposer() {
        signIn(Writer.PHONE)
        val intent = SelectSeriesActivity.createIntent(RuntimeEnvironment.getApplication(), "page-writer", null)
        val screen = Robolectric.buildActivity(SelectSeriesActivity::class.java, intent).setup().get()
        val row = waitFor("the page's series") {
            find<NorteViaItemView>(screen.window.decorView) { "Rivers of the North" in texts(it) }
        }
        click(row.binding.root)
        waitFor("the picker to close") { screen.isFinishing.takeIf { it } }
        val result = SelectSeriesActivity.Contract().parseResult(shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("series-rivers", (result as SelectSeriesActivity.Result.Success).selectedSeries?.seriesId)
    }
}
