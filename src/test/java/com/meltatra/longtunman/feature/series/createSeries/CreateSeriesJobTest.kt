package com.meltatra.longtunman.feature.series.createSeries

import android.app.Activity
import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.Writer
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 25: the series editor shows a series' name, and the name typed in its place is saved to the series. */
@RunWith(RobolectricTestRunner::class)
class CreateSeriesJobTest {

    @Test
    fun editedSeriesNameIsSaved() {
        signIn(Writer.PHONE)
        @Suppress("UNCHECKED_CAST")
        val series = (TestLongTunManApplication.server.data["serieses"] as List<MutableMap<String, Any?>>).first { it["id"] == "series-deltas" }
        val saved = series.toMap()
        try {
            val intent = CreateSeriesActivity.newIntent(RuntimeEnvironment.getApplication(), "series-deltas", "page-writer", CreateSeriesActivity.Mode.EditInfo)
            val screen = Robolectric.buildActivity(CreateSeriesActivity::class.java, intent).setup().get()
            waitFor("the series' name", STEP) { find<EditText>(screen.window.decorView)?.takeIf { it.text.toString() == "Deltas in winter" } }
                .setText("Deltas in the cold")
            shadowOf(screen).clickMenuItem(R.id.action_save)
            waitFor("the editor to close") { screen.isFinishing.takeIf { it } }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertEquals("Deltas in the cold", (series["profile"] as Map<*, *>)["title"])
            assertEquals("Where the rivers meet the sea.", (series["profile"] as Map<*, *>)["introduction"])
        } finally {
            series.clear()
            series.putAll(saved)
        }
    }
}
