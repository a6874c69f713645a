package com.meltatra.longtunman.feature.composer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.toolbarAction
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.auth.withinWindow
import com.meltatra.longtunman.feature.commentSettings.activity.CommentSettingsActivity
import com.meltatra.longtunman.feature.newComposer.media.activity.ComposerMediaActivity
import com.meltatra.longtunman.view.SelectItemView
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/**
 * The writer posts a video and a podcast as the page it runs. The file picked on the device goes up in
 * parts after the post is saved, and the server's post is then a video or audio post with that file. The video's
 * comments are turned off on the options step.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPostJobTest {

    private val page = "page-writer"

    /** Frames come as the looper's clock moves on (the upload rows' progress animates without end). */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        Composing.freshFileRoots()
    }

    @After
    fun restore() {
        ShadowChoreographer.setPaused(false)
        Composing.forget(page)
    }

    @Test
    fun aVideoIsPostedAsThePage() {
        val composer = start("Video", "clip.mp4")
        write(composer, "Night market walk") {
            click(composer.requireViewById(R.id.vCommentSettings))
            val asked = waitFor("the comment settings", STEP) { shadowOf(composer).nextStartedActivityForResult?.intent }
            val screen = Robolectric.buildActivity(CommentSettingsActivity::class.java, asked).setup().get()
            click(generateSequence<View>(shown(screen.window.decorView, "Comments off")) { it.parent as? View }.first { it is SelectItemView })
            shadowOf(composer).receiveResult(asked, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            waitFor<View>("the row's choice", STEP) { shown(composer.requireViewById(R.id.vCommentSettings), "Comments off") }
        }

        val post = Composing.published(page) { it["attachment"] != null }
        assertEquals("video", post["type"])
        assertEquals(false, (post["options"] as Map<*, *>)["can_comment"])
        assertEquals("Night market walk", post["title"])
        assertEquals(CONTENT.size, fileOf((post["attachment"] as Map<*, *>)["video"]).size)
    }

    @Test
    @Config(qualifiers = "w411dp-h800dp")
    fun aPodcastIsPostedAsThePage() {
        val composer = start("Podcast", "talk.mp3")
        // A podcast needs its cover: a square photo picked and cropped in the app's crop screen, from the cover row
        // inside a phone's window.
        click(waitFor("the cover row", STEP) { composer.findViewById<View?>(R.id.layoutAddCover)?.takeIf { withinWindow(it) } })
        val picker = shadowOf(composer).nextStartedActivityForResult.intent
        shadowOf(composer).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(Composing.photo("cover.jpg", 600, 600))))
        Composing.crop(composer)
        // The cover row drops its upload's progress once the app has the server's photo (Next refuses a cover still uploading).
        waitFor("the uploaded cover", STEP) { composer.findViewById<View?>(R.id.tvChangeCover)?.takeIf { it.isShown && !composer.requireViewById<View>(R.id.vLoadingLayout).isShown } }
        write(composer, "Rice farmers talk")

        val post = Composing.published(page) { it["attachment"] != null }
        assertEquals("audio", post["type"])
        val audio = (post["attachment"] as Map<*, *>)["audio"] as Map<*, *>
        assertEquals(CONTENT.size, fileOf(audio).size)
        assertEquals("photo-1", (audio["thumbnail"] as Map<*, *>)["id"])
    }

    /**
     * The writer opens the composer from the page's create menu ([item]); it asks for the media first: the file [name]
     * on the device is picked.
     */
    private fun start(item: String, name: String): ComposerMediaActivity {
        signIn(Writer.PHONE)
        val screen = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(RuntimeEnvironment.getApplication(), page))
        val intent = Composing.choose(screen, screen.requireViewById(R.id.fabCreate), item)
        val composer = Robolectric.buildActivity(ComposerMediaActivity::class.java, intent).setup().get()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(CONTENT) }
        val uri = FileProvider.getUriForFile(composer, "com.meltatra.longtunman.fileprovider", file)
        val picker = waitFor("the media picker", STEP) { shadowOf(composer).nextStartedActivityForResult?.intent }
        shadowOf(composer).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        return composer
    }

    /** Titles the post, files it under a category, sets its [options] and posts it. */
    private fun write(composer: Activity, title: String, options: () -> Unit = {}) {
        waitFor("the title field", STEP) { composer.findViewById<EditText?>(R.id.edtTitle)?.takeIf { it.isShown } }.setText(title)
        toolbarAction(composer)
        click(waitFor("the server's categories", STEP) { shown(composer.window.decorView, "Nature") })
        waitFor("the post's options", STEP) { composer.findViewById<View?>(R.id.vCommentSettings)?.takeIf { it.isShown } }
        options()
        toolbarAction(composer)
    }

    /** The bytes of the uploaded file a video's or audio's src serves. */
    private fun fileOf(media: Any?): ByteArray {
        val src = (media as Map<*, *>)["src"] as String
        return java.net.URI(src).toURL().readBytes()
    }

    private companion object {
        val CONTENT = ByteArray(3000) { (it % 251).toByte() }
    }
}
