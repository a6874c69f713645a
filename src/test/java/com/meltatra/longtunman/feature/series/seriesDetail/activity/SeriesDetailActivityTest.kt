/*
 * Two tests read seeded series data through the app's screens. The first opens the all-series
 * feed, taps one series by its title, and on that series' screen checks a reaction, a bookmark and
 * a report, each by the record the server then holds for READER and SERIES. Its finally block
 * removes every reaction, bookmark and feedback record for that series, not only the reader's. The
 * second opens a page's profile in its series mode, scrolls its list to an episode and checks the
 * reading screen starts with that episode's post id.
 */
package com.meltatra.longtunman.feature.series.seriesDetail.activity

import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.feed.view.FeedEngagementView
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.feed.selbeZo.activity.SelbeZoActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.auth.scrollTo
import app.feed.view.FeedArticlePreviewView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.GraphqlStandInServer

/**
 * The feed of all series (SelbeZo) lists the published series by their titles; a series opened from there
 * shows its title and introduction, read from the server; a reader reacts to it, saves it and reports it, and the
 * server keeps each.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SeriesDetailActivityTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun seriesOpenedFromAllSeriesShowsItsTitleAndIntroduction() {
        signIn("+66811110002")
        val all = open(SelbeZoActivity::class.java, SelbeZoActivity.createIntent(RuntimeEnvironment.getApplication()))
        // takeIf yields null until both titles show.
        waitFor("the series' titles", STEP) { all.shownTexts().takeIf { "Rivers of the North" in it && "Deltas in winter" in it } }
        click(shown(all.window.decorView, "Rivers of the North")!!)
        // The intent the feed started builds the series' screen, so the screen gets what the feed
        // put in it.
        val screen = open(SeriesDetailActivity::class.java, waitFor("the series' screen") { started(SeriesDetailActivity::class.java) })
        waitFor("the series' title and introduction", STEP) {
            texts(screen.window.decorView).takeIf { "Rivers of the North" in it && "Notes from a season on the water." in it }
        }
        try {
            val engagement = waitFor("the series' reactions and bookmark") { find<FeedEngagementView>(screen.window.decorView) { it.isShown } }
            click(engagement.binding.vReactLayout)
            // Matched by series and creator; the single tap is expected to store the "like"
            // action.
            val reaction = waitFor("the reaction on the server") { records("reactions").firstOrNull { it["series"] == SERIES && it["creator"] == READER } }
            assertEquals("like", reaction["action"])

            click(engagement.binding.bookmarkButton)
            waitFor("the bookmarked banner") { screen.shownTexts().takeIf { app.getString(R.string.banner__bookmarked) in it } }
            // Only the reader's series bookmarks count, and the list must hold this series exactly
            // once.
            assertEquals(listOf(SERIES), records("bookmarks").filter { it["user"] == READER && it["kind"] == "series" }.map { it["target"] })

            click(waitFor("the toolbar's options") { find<View>(screen.window.decorView) { it.id == R.id.toolBarStandardIconButton && it.isShown } })
            tapInDialog(app.getString(R.string.series__option_report_title))
            tapInDialog(app.getString(R.string.series__option_report_inappropriate))
            waitFor("the reported banner") { screen.shownTexts().takeIf { app.getString(R.string.banner__reported_series) in it } }
            // Exactly one feedback for this series by the reader, with the reason picked in the
            // second dialog.
            assertEquals(listOf("inappropriate"), records("feedbacks").filter { it["target"] == SERIES && it["user"] == READER }.map { it["reason"] })
        } finally {
            records("reactions").removeAll { it["series"] == SERIES }
            records("bookmarks").removeAll { it["target"] == SERIES }
            records("feedbacks").removeAll { it["target"] == SERIES }
        }
    }

    @Test
    fun aPagesSeriesEpisodeOpensItsPost() {
        signIn("+66811110002")
        // The page's Series mode lists its series with their episodes; a tap on an episode opens its post.
        val intent = PageProfileActivity.createIntentWithMode(app, "page-writer", FeedPageFeedViewModelImpl.FeedMode.SERIES)
        val page = open(PageProfileActivity::class.java, intent)
        // scrollTo is given the list and a test on its preview rows; shown then finds the title
        // view inside the row to tap.
        val episode = scrollTo<FeedArticlePreviewView>(page.requireViewById(R.id.recyclerView), "the episode Ice on the delta") { shown(it, "Ice on the delta") != null }
        click(shown(episode, "Ice on the delta")!!)
        // The reading screen's extra must carry the episode's post id.
        assertEquals("article-writer-2", waitFor("the episode's post") { started(FeedReadingActivity::class.java) }.getStringExtra("EX_READING_ARTICLE_ID"))
    }

    /**
     * The named record list from the server's data; the finally block above changes these lists in
     * place.
     */
    private fun records(name: String) = GraphqlStandInServer.records(TestLongTunManApplication.server.data, name)

    /** Taps the shown dialog's (or sheet's) view that says [text]. */
    private fun tapInDialog(text: String) = click(waitFor("\"$text\"") {
        // Only dialogs still showing are searched, so a dialog closed by an earlier tap is not
        // matched again.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.firstNotNullOfOrNull { shown(it, text) }
    })

    private companion object {
        const val SERIES = "series-rivers"
        const val READER = "user-feed-2"
    }
}
