package com.meltatra.longtunman.feature.newComposer.article.activity

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.composer.article.TopicsSummaryFragment
import app.ui.card2.ActionCardView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.hideWindow
import com.meltatra.longtunman.feature.auth.showWindow
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.toolbarAction
import com.meltatra.longtunman.feature.auth.tree
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.ComposerSteps
import com.meltatra.longtunman.feature.composer.Writer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sheet.InfoSheetFragment
import java.time.Duration

/**
 * A signed-in writer writes an article (a cover photo from the device, a title and a paragraph), files it
 * under a category (the second the server gives, in a phone's window) and a community and publishes it.
 */
@RunWith(RobolectricTestRunner::class)
class ComposerArticleJobTest {

    /** The server's data stays as the seed gives it for the other tests: the writer's article and photos go. */
    @After
    fun restore() {
        @Suppress("UNCHECKED_CAST")
        (TestLongTunManApplication.server.data["articles"] as MutableList<Map<String, Any?>>).removeAll { it["creator"] == Writer.ID }
        TestLongTunManApplication.server.data.remove("photos")
        TestLongTunManApplication.server.data.remove("uploads")
    }

    @Test
    @Config(qualifiers = "w411dp-h800dp")
    fun anArticleIsWrittenAndPublished() {
        signIn(Writer.PHONE)
        val composer = ComposerSteps.open(Writer.ID)
        ComposerSteps.write(composer, "Otters of the Mekong", "They sleep holding hands.", "Travel")
        // The topics row opens the topic summary: its add row, and the empty row, as the post has no topics; next goes back.
        click(composer.requireViewById<View>(R.id.viewTopic))
        val summary = waitFor("the topic summary", STEP) { composer.supportFragmentManager.findFragmentByTag("TOPICS_SUMMARY") as? TopicsSummaryFragment }
        waitFor("the summary's empty row", STEP) { shown(summary.requireView(), summary.getString(R.string.community__empty)) }
        assertEquals(summary, find<ActionCardView>(summary.requireView())?.listener)
        // Its add card opens the topic sheet, which lists the server's communities: the one picked comes back as a topic card.
        click(tree(find<ActionCardView>(summary.requireView())!!).first { it.hasOnClickListeners() })
        val sheet = waitFor("the topic sheet", STEP) { summary.childFragmentManager.findFragmentByTag("TAG_TOPIC_FRAGMENT_TAG") as? InfoSheetFragment }
        click(waitFor("the communities", STEP) { shown(sheet.requireView(), "streetfood") })
        // A word typed as the sheet closes is not searched once the sheet is gone (the search waits 500 ms for typing to
        // pause).
        sheet.requireView().requireViewById<EditText>(R.id.edtSearch).setText("street")
        click(sheet.requireView().requireViewById(R.id.btnClose))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        showWindow(composer)
        waitFor("the picked community", STEP) { shown(summary.requireView(), "streetfood") }
        toolbarAction(composer)
        waitFor("the post's options again", STEP) { Unit.takeIf { composer.supportFragmentManager.findFragmentByTag("TOPICS_SUMMARY") == null } }
        toolbarAction(composer)

        @Suppress("UNCHECKED_CAST")
        val articles = TestLongTunManApplication.server.data["articles"] as List<Map<String, Any?>>
        val mine = waitFor("the published article", STEP) { articles.firstOrNull { it["creator"] == Writer.ID && it["attachment"] != null } }
        assertEquals("Otters of the Mekong", mine["title"])
        assertEquals("published", mine["status"])
        assertEquals(listOf("topic-feed-1"), mine["topics"])
        assertEquals(listOf("category-travel"), (((mine["categories"] as Map<*, *>)["range"] as Map<*, *>)["data"] as List<Map<*, *>>).map { it["id"] })
        val blocks = (mine["blocks"] as Map<*, *>)["data"] as List<Map<*, *>>
        assertEquals(listOf("They sleep holding hands."), blocks.map { it["content"] })
        val covers = ((mine["attachment"] as Map<*, *>)["covers"] as Map<*, *>)["count"]
        assertEquals(1, covers)
        waitFor("the composer's finish", STEP) { composer.isFinishing.takeIf { it } }
        hideWindow(composer)
    }
}
