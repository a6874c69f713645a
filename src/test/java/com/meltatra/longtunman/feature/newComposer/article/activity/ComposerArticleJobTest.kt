package com.meltatra.longtunman.feature.newComposer.article.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.composer.article.TopicsSummaryFragment
import app.ui.card2.ActionCardView
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.showWindow
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.toolbarAction
import com.meltatra.longtunman.feature.auth.tree
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.Composing
import com.meltatra.longtunman.feature.composer.Writer
import com.meltatra.longtunman.feature.galleryComposer.activity.GalleryComposerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sheet.InfoSheetFragment

/**
 * Job 15: a signed-in writer writes an article (a cover photo from the device, a title and a paragraph), files it
 * under a category and a community and publishes it.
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
    fun anArticleIsWrittenAndPublished() {
        signIn(Writer.PHONE)
        // As the create menu opens it for the signed-in user's own new article.
        val intent = ComposerArticleActivity.createCreateIntent(RuntimeEnvironment.getApplication(), Writer.ID, AuthorType.USER, null, false, null, null, null)
        val composer = Robolectric.buildActivity(ComposerArticleActivity::class.java, intent).setup().get()

        // The cover: a photo picked on the device, kept as it is in the gallery editor, then uploaded.
        // The author, cover and topic rows come in above the title once the author is known: the list is scrolled up to them.
        waitFor("the composer's rows", STEP) { composer.findViewById<RecyclerView?>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount ?: 0 > 3 } }.scrollToPosition(0)
        click(waitFor("the cover", STEP) { shown(composer.window.decorView, "Add a cover photo") })
        val picker = shadowOf(composer).nextStartedActivityForResult.intent
        shadowOf(composer).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(Composing.photo("otters.jpg"))))
        val edit = waitFor("the gallery editor", STEP) { shadowOf(composer).nextStartedActivityForResult?.intent }
        val gallery = Robolectric.buildActivity(GalleryComposerActivity::class.java, edit).setup().get()
        toolbarAction(gallery, R.id.action_submit)
        shadowOf(composer).receiveResult(edit, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)

        val title = waitFor("the title field", STEP) { composer.findViewById<EditText?>(R.id.edtTitle)?.takeIf { it.isShown } }
        title.setText("Otters of the Mekong")
        // A new article has no text block: the line break typed after the title makes its first paragraph.
        title.append("\n")
        waitFor("the text field", STEP) { composer.findViewById<EditText?>(R.id.edtContent)?.takeIf { it.isShown } }.setText("They sleep holding hands.")
        // Next refuses a post whose cover is still uploading: the cover's edit button shows once the composer has the
        // server's answer (the server may hold the photo a while before that).
        waitFor("the uploaded cover", STEP) { composer.findViewById<View?>(R.id.btnEditPhoto)?.takeIf { it.isShown } }
        toolbarAction(composer)
        click(waitFor("the server's categories", STEP) { shown(composer.window.decorView, "Nature") })
        waitFor("the post's options", STEP) { composer.findViewById<View?>(R.id.vCommentSettings)?.takeIf { it.isShown } }
        // The topics row opens the topic summary: its add row, and the empty row, as the post has no topics; next goes back.
        click(composer.requireViewById<View>(R.id.viewTopic))
        val summary = waitFor("the topic summary", STEP) { composer.supportFragmentManager.findFragmentByTag("TOPICS_SUMMARY") as? TopicsSummaryFragment }
        waitFor("the summary's empty row", STEP) { shown(summary.requireView(), "Empty") }
        assertEquals(summary, find<ActionCardView>(summary.requireView())?.listener)
        // Its add card opens the topic sheet, which lists the server's communities: the one picked comes back as a topic card.
        click(tree(find<ActionCardView>(summary.requireView())!!).first { it.hasOnClickListeners() })
        val sheet = waitFor("the topic sheet", STEP) { summary.childFragmentManager.findFragmentByTag("TAG_TOPIC_FRAGMENT_TAG") as? InfoSheetFragment }
        click(waitFor("the communities", STEP) { shown(sheet.requireView(), "streetfood") })
        click(sheet.requireView().requireViewById(R.id.btnClose))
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
        val blocks = (mine["blocks"] as Map<*, *>)["data"] as List<Map<*, *>>
        assertEquals(listOf("They sleep holding hands."), blocks.map { it["content"] })
        val covers = ((mine["attachment"] as Map<*, *>)["covers"] as Map<*, *>)["count"]
        assertEquals(1, covers)
        waitFor("the composer's finish", STEP) { composer.isFinishing.takeIf { it } }
    }
}
