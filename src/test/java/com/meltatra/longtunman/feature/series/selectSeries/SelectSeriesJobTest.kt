/*
 * Runs one flow through the composer: a page post is written, the series picker is started from
 * the composer's add-to-series row, a series row is tapped, and the picker's result is handed back
 * to the composer before the post is published. The picker is built from the very intent the
 * composer started for a result, and receiveResult answers that same request.
 */
package com.meltatra.longtunman.feature.series.selectSeries

import app.nortevia.NorteViaItemView
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.ComposerSteps
import com.meltatra.longtunman.feature.composer.Writer
import com.meltatra.longtunman.feature.series.selectSeries.activity.SelectSeriesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A page's new post is added to a series from the composer's options: the series picker lists the page's
 * series, the one picked goes back to the composer, and the post is published in it.
 */
@RunWith(RobolectricTestRunner::class)
class SelectSeriesJobTest {

    private var post: Map<String, Any?>? = null

    @After
    fun removePost() {
        post?.let(ComposerSteps::remove)
    }

    @Test
    fun aPostIsPublishedInTheSeriesPickedInTheComposer() {
        signIn(Writer.PHONE)
        val composer = ComposerSteps.open("page-writer", AuthorType.PAGE)
        ComposerSteps.write(composer, "Ice roads", "The ferry stops in January.", "Nature")
        click(composer.requireViewById(R.id.viewAddToSeries))
        val asked = waitFor("the series picker", STEP) { shadowOf(composer).nextStartedActivityForResult?.intent }
        val screen = Robolectric.buildActivity(SelectSeriesActivity::class.java, asked).setup().get()
        val row = waitFor("the page's series", STEP) {
            find<NorteViaItemView>(screen.window.decorView) { "Rivers of the North" in texts(it) }
        }
        click(row.binding.root)
        waitFor("the picker to close") { screen.isFinishing.takeIf { it } }
        // The picker's result code and intent are read after it finishes.
        shadowOf(composer).receiveResult(asked, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        post = ComposerSteps.publish(composer, "Ice roads")
        // The post's series field holds the picked series' id.
        assertEquals("series-rivers", post!!["series"])
    }
}
