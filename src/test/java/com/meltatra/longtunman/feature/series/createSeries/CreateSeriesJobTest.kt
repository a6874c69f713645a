/*
 * Runs one long test through three stages against the server's in-memory data: a new series is
 * made from a page's create menu, a seeded series is renamed in its editor, and that series'
 * episodes are changed from its screen. Each stage has its own try/finally that puts back the
 * series list, the series' map and the post's series link, so later tests see the seeded data even
 * when a stage fails. The first and third stages share addEpisode, which walks the post picker and
 * the post's reader and then hands their results back to the editor in order.
 */
package com.meltatra.longtunman.feature.series.createSeries

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.hideWindow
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
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.scrollTo
import androidx.recyclerview.widget.RecyclerView
import com.meltatra.longtunman.feature.series.seriesDetail.activity.SeriesDetailActivity
import app.bookmark.ui.BookmarkArticleView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import com.meltatra.longtunman.feature.auth.toolbarAction
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.auth.withinWindow
import com.meltatra.longtunman.feature.composer.Writer
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A page's create menu makes a new series (its name, its cover picked and cropped, then its episodes, each picked from the page's posts and
 * added from the post's reader), which the server holds with its episode; the series editor shows a series' name, and
 * the name typed in its place is saved to the series; the series' screen opens its episodes editor, where a post is
 * added and another removed from its row's menu, and the server holds the new episodes.
 */
@RunWith(RobolectricTestRunner::class)
class CreateSeriesJobTest {

    @Test
    @Config(qualifiers = "w411dp-h800dp")
    fun newSeriesIsSavedWithItsEpisodeRenamedAndItsEpisodesChanged() {
        signIn(Writer.PHONE)
        @Suppress("UNCHECKED_CAST")
        val serieses = TestLongTunManApplication.server.data["serieses"] as MutableList<MutableMap<String, Any?>>
        // The post the maker adds as its episode; its "series" field is checked to point at the
        // made series and is reset to null after each stage that links it.
        val post = Composing.articles.first { it["id"] == "article-writer-1" }
        // A copy taken before any step: the made series is the single entry not in it, and the
        // finally block keeps only these entries, so the new series is dropped whatever step
        // fails.
        val before = serieses.toList()
        try {
            val page = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(RuntimeEnvironment.getApplication(), "page-writer"))
            // The intent that Composing.choose returns, from the page and its create button with
            // the "Series" entry, builds the maker; its controller is kept because addEpisode
            // pauses and resumes it.
            val makerScreen = Robolectric.buildActivity(CreateSeriesActivity::class.java, Composing.choose(page, page.requireViewById(R.id.fabCreate), "Series")).setup()
            val maker = makerScreen.get()
            showWindow(maker)
            waitFor("the new series' name", STEP) { find<EditText>(maker.window.decorView) }.setText("Frozen rivers")
            // Its cover row, inside a phone's window, asks for a photo; the photo picked and cropped shows as the cover.
            click(waitFor("the cover row", STEP) { maker.findViewById<View?>(R.id.coverPhotoLayout)?.takeIf { withinWindow(it) } })
            // The cover row's tap starts an activity for a result; its intent is kept so the
            // picked photo is answered to that same request.
            val picker = waitFor("the photo picker", STEP) { shadowOf(maker).nextStartedActivityForResult?.intent }
            Composing.freshFileRoots()
            // The picker's answer is RESULT_OK with a file URI as its data; the cover shows only
            // after the crop that follows.
            shadowOf(maker).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(Composing.photo("cover.jpg", 1600, 900))))
            Composing.crop(maker)
            waitFor("the cover", STEP) { maker.findViewById<View?>(R.id.btnEditCoverPhoto)?.takeIf { it.isShown } }
            // After this first save the maker moves on to its episodes, where addEpisode waits for
            // the add button to show; the second save, after the episode is added, closes the
            // maker.
            toolbarAction(maker, R.id.action_save)
            addEpisode(makerScreen, "Where the river bends")
            toolbarAction(maker, R.id.action_save)
            waitFor("the maker to close") { maker.isFinishing.takeIf { it } }
            hideWindow(maker)
            // single throws if the maker made no series or more than one, so the test fails there
            // rather than checking the wrong series.
            val made = serieses.single { it !in before }
            assertEquals("Frozen rivers", (made["profile"] as Map<*, *>)["title"])
            // The episodes hold post ids; here exactly the one post added, and the post's own
            // "series" field links back to the new id.
            assertEquals(listOf("article-writer-1"), made["episodes"])
            assertEquals(made["id"], post["series"])
        } finally {
            // retainAll keeps the series list object the server holds and drops only what the
            // maker added.
            serieses.retainAll(before)
            post["series"] = null
            Composing.forget("page-writer")
        }
        @Suppress("UNCHECKED_CAST")
        val series = (TestLongTunManApplication.server.data["serieses"] as List<MutableMap<String, Any?>>).first { it["id"] == "series-deltas" }
        // toMap copies the series' fields, so the finally block can clear and refill the same map
        // object the server's list holds.
        val saved = series.toMap()
        try {
            // EditInfo mode opens the editor on the series' info; the wait below also checks the
            // name field holds the seeded title before it is typed over.
            val intent = CreateSeriesActivity.newIntent(RuntimeEnvironment.getApplication(), "series-deltas", "page-writer", CreateSeriesActivity.Mode.EditInfo)
            val screen = Robolectric.buildActivity(CreateSeriesActivity::class.java, intent).setup().get()
            waitFor("the series' name", STEP) { find<EditText>(screen.window.decorView)?.takeIf { it.text.toString() == "Deltas in winter" } }
                .setText("Deltas in the cold")
            // clickMenuItem presses the activity's options item with the save id.
            shadowOf(screen).clickMenuItem(R.id.action_save)
            waitFor("the editor to close") { screen.isFinishing.takeIf { it } }
            // RESULT_OK is the result the editor hands back; the introduction is checked to stay
            // as seeded, so the save changes only the title.
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertEquals("Deltas in the cold", (series["profile"] as Map<*, *>)["title"])
            assertEquals("Where the rivers meet the sea.", (series["profile"] as Map<*, *>)["introduction"])
        } finally {
            series.clear()
            series.putAll(saved)
        }
        try {
            val detail = open(SeriesDetailActivity::class.java, SeriesDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "series-deltas"))
            showWindow(detail)
            // The episodes' header lies below the series' own rows, past the bottom of a small window once they show.
            val rows = waitFor("the series' rows", STEP) { find<RecyclerView>(detail.window.decorView) }
            click(scrollTo<View>(rows, "the edit-episodes button") { it.id == R.id.btnEditEpisodes })
            // The episodes editor is CreateSeriesActivity again, built from the intent the series'
            // screen started; its controller goes to addEpisode.
            val editorScreen = Robolectric.buildActivity(CreateSeriesActivity::class.java, waitFor("the episodes editor") { started(CreateSeriesActivity::class.java) }).setup()
            val editor = editorScreen.get()
            showWindow(editor)
            addEpisode(editorScreen, "Where the river bends")
            // The seeded episode to remove; its row's options button opens a dialog whose delete
            // item is found by its string among the shown dialogs.
            val row = waitFor("the episode Ice on the delta", STEP) { find<BookmarkArticleView>(editor.window.decorView) { "Ice on the delta" in texts(it) } }
            click(row.requireViewById<View>(R.id.btnLorveTo))
            click(waitFor("the row's delete", STEP) {
                ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
                    .firstNotNullOfOrNull { shown(it, editor.getString(R.string.series_create__article_option_delete_title)) }
            })
            // takeIf yields null while the removed title still shows, so the wait goes on until
            // the row is gone.
            waitFor("the episode removed", STEP) { texts(editor.window.decorView).takeIf { "Ice on the delta" !in it } }
            toolbarAction(editor, R.id.action_save)
            waitFor("the editor to close") { editor.isFinishing.takeIf { it } }
            hideWindow(editor)
            hideWindow(detail)
            // After one post added and "Ice on the delta" removed, the added post is expected to
            // be the only episode, and the post to link to series-deltas.
            assertEquals(listOf("article-writer-1"), series["episodes"])
            assertEquals("series-deltas", post["series"])
        } finally {
            series.clear()
            series.putAll(saved)
            // The post's link is cleared here too, because this stage set it to series-deltas.
            post["series"] = null
        }
    }

    /** Adds the post [title] to the editor's episodes from its add button: picked in CalbeDexPost, added from the post's reader. */
    private fun addEpisode(editor: ActivityController<CreateSeriesActivity>, title: String) {
        val screen = editor.get()
        click(waitFor("the add-episode button", STEP) { screen.findViewById<View>(R.id.btnAddPost)?.takeIf { it.isShown } })
        // pick is the editor's request to the post picker and read, below, the picker's request to
        // the reader; each result goes back with receiveResult to the activity that asked, matched
        // by these intents.
        val pick = waitFor("the post picker") { shadowOf(screen).nextStartedActivityForResult?.intent }
        val picker = open(CalbeDexPostActivity::class.java, pick)
        click(waitFor("the post $title", STEP) { shown(picker.window.decorView, title) })
        val read = waitFor("the post's reader") { shadowOf(picker).nextStartedActivityForResult?.intent }
        val reader = open(FeedReadingActivity::class.java, read)
        // clickMenuItem returns whether the item was handled; takeIf turns false into null, so the
        // wait goes on until the reader's action_next item is handled.
        waitFor("the reader's add action", STEP) { shadowOf(reader).clickMenuItem(R.id.action_next).takeIf { it } }
        // The picker and the reader cover the editor, as on a device: their results come back before it resumes.
        editor.pause()
        // The reader's result reaches the picker first, so the picker's own result is read only
        // after that.
        shadowOf(picker).receiveResult(read, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
        shadowOf(screen).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        editor.resume()
        // The post's title among the editor's texts marks the episode added.
        waitFor("the episode listed", STEP) { texts(screen.window.decorView).takeIf { title in it } }
    }
}
