package com.meltatra.longtunman.feature.series.createSeries

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.showWindow
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.composer.Composing
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.series.selectPost.activity.CalbeDexPostActivity
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.toolbarAction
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

/**
 * Job 25: a page's create menu makes a new series (its name, then its episodes, each picked from the page's posts and
 * added from the post's reader), which the server holds with its episode; the series editor shows a series' name, and
 * the name typed in its place is saved to the series.
 */
@RunWith(RobolectricTestRunner::class)
class CreateSeriesJobTest {

    @Test
    fun newSeriesIsSavedWithItsEpisodeAndRenamed() {
        signIn(Writer.PHONE)
        @Suppress("UNCHECKED_CAST")
        val serieses = TestLongTunManApplication.server.data["serieses"] as MutableList<MutableMap<String, Any?>>
        val post = Composing.articles.first { it["id"] == "article-writer-1" }
        val before = serieses.toList()
        try {
            val page = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(RuntimeEnvironment.getApplication(), "page-writer"))
            val makerScreen = Robolectric.buildActivity(CreateSeriesActivity::class.java, Composing.choose(page, page.requireViewById(R.id.fabCreate), "Series")).setup()
            val maker = makerScreen.get()
            showWindow(maker)
            waitFor("the new series' name", STEP) { find<EditText>(maker.window.decorView) }.setText("Frozen rivers")
            toolbarAction(maker, R.id.action_save)
            click(waitFor("the add-episode button", STEP) { maker.findViewById<View>(R.id.btnAddPost)?.takeIf { it.isShown } })
            val pick = waitFor("the post picker") { shadowOf(maker).nextStartedActivityForResult?.intent }
            val picker = open(CalbeDexPostActivity::class.java, pick)
            click(waitFor("the post Where the river bends", STEP) { shown(picker.window.decorView, "Where the river bends") })
            val read = waitFor("the post's reader") { shadowOf(picker).nextStartedActivityForResult?.intent }
            val reader = open(FeedReadingActivity::class.java, read)
            waitFor("the reader's add action", STEP) { shadowOf(reader).clickMenuItem(R.id.action_next).takeIf { it } }
            // The picker and the reader cover the maker, as on a device: their results come back before it resumes.
            makerScreen.pause()
            shadowOf(picker).receiveResult(read, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
            shadowOf(maker).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
            makerScreen.resume()
            waitFor("the episode listed", STEP) { texts(maker.window.decorView).takeIf { "Where the river bends" in it } }
            toolbarAction(maker, R.id.action_save)
            waitFor("the maker to close") { maker.isFinishing.takeIf { it } }
            val made = serieses.single { it !in before }
            assertEquals("Frozen rivers", (made["profile"] as Map<*, *>)["title"])
            assertEquals(listOf("article-writer-1"), made["episodes"])
            assertEquals(made["id"], post["series"])
        } finally {
            serieses.retainAll(before)
            post["series"] = null
        }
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
