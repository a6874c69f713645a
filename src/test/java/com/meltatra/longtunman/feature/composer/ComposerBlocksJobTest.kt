package com.meltatra.longtunman.feature.composer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.analytics.FacebookLoggerProvider
import app.analytics.Scheduler
import app.business.data.await
import app.debug.stats.DebugStatStore
import app.graphql4.GraphqlClient
import app.normebex.QuoteBlockView
import com.branotix.core.fileUpload.FileUploadUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexQuoteView
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.toolbarAction
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.cta.activity.DravaVikCtaActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.galleryComposer.activity.GalleryComposerActivity
import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import com.sun.net.httpserver.HttpServer
import context.ContextProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO

/**
 * A discussion's photo block, its photo cropped in the gallery editor; a quote block with its speaker;
 * a link block with its call to action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ComposerBlocksJobTest {

    /** Frames come as the looper's clock moves on (the upload rows' progress animates without end). */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
        Composing.freshFileRoots()
    }

    @After
    fun restore() {
        ShadowChoreographer.setPaused(false)
        Composing.forget(Writer.ID)
    }

    /**
     * The writer types the post's text and leaves the cursor in it: a block the writer inserts goes after the focused
     * one (with none, before the last).
     */
    private fun write(composer: Activity, text: String) {
        val field = waitFor("the text field", STEP) { composer.findViewById<EditText?>(R.id.edtContent)?.takeIf { it.isShown } }
        field.requestFocus()
        field.setText(text)
        cursorIn(composer)
    }

    /**
     * The writer taps into the text field once the composer's list is still, and the cursor stays there while the list
     * stays still for 20 steps. Each list the composer takes (its diff on the app's own thread, so sooner or later than
     * the looper's clock) binds the cursor's row again into a new row view (DravaVikFragment.onRetry), which takes the
     * focus before the old one lets it go: the old one's loss comes last and leaves the composer with no focused block
     * (DravaVikViewModel.onFocusChanged), while the field the writer sees still has the cursor. A tap once the list is
     * still is the focus change the composer hears last.
     */
    private fun cursorIn(composer: Activity) {
        var held = 0
        var shown: List<*>? = null
        waitFor("the cursor in the text field", STEP) {
            val field = composer.requireViewById<EditText>(R.id.edtContent)
            val list = generateSequence(field.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
            val rows = (list.adapter as ListAdapter<*, *>).currentList
            val still = rows === shown && !list.hasPendingAdapterUpdates() && !list.isAnimating && !list.isLayoutRequested
            shown = rows
            when {
                !still -> held = 0
                held == 0 -> held = 1.also { field.clearFocus(); field.requestFocus() }
                field.hasFocus() -> held++
                else -> held = 0
            }
            true.takeIf { held >= 20 }
        }
    }

    @Test
    fun aPhotoIsCroppedInTheGalleryAndPosted() {
        val composer = Composing.discussion()
        write(composer, "The new mill.")
        click(composer.requireViewById(R.id.btnInsertImage))
        val picker = waitFor("the photo picker", STEP) { shadowOf(composer).nextStartedActivityForResult?.intent }
        shadowOf(composer).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(Composing.photo("mill.jpg", 1200, 800))))
        val edit = waitFor("the gallery editor", STEP) { shadowOf(composer).nextStartedActivityForResult?.intent }
        val gallery = Robolectric.buildActivity(GalleryComposerActivity::class.java, edit).setup().get()
        // The gallery's add tile shows its word, and a tap on it asks for more photos.
        click(waitFor("the add tile", STEP) { shown(gallery.window.decorView, gallery.getString(R.string.layout_label_v_add_photo)) })
        waitFor("the gallery's photo picker", STEP) { shadowOf(gallery).nextStartedActivityForResult }
        click(waitFor("the photo's edit button", STEP) { gallery.findViewById<View?>(R.id.btnEditPhoto)?.takeIf { it.isShown } })
        Composing.crop(gallery)
        toolbarAction(gallery, R.id.action_submit)
        // The photo goes in after the focused block as the editor's result comes back.
        cursorIn(composer)
        shadowOf(composer).receiveResult(edit, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        // The photo's row shows its edit button again once the app has its upload (Next refuses a photo still uploading).
        waitFor("the uploaded photo", STEP) { composer.findViewById<View?>(R.id.btnEditPhoto)?.takeIf { it.isShown } }
        Composing.post(composer)

        val post = Composing.published(Writer.ID)
        val photos = Composing.blocks(post).first { it["__typename"] == "BlockPhotos" }["photos"] as Map<*, *>
        assertEquals(1, photos["count"])
    }

    /** The photo's upload awaits its call without holding the awaiting thread: the call runs on OkHttp's own threads. */
    @Test
    fun anAwaitedUploadCallLeavesTheCallersThreadFree() {
        var ranOn: Thread? = null
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            ranOn = Thread.currentThread()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody()).build()
        }.build()
        val response = runBlocking { client.newCall(Request.Builder().url("http://127.0.0.1/upload").build()).await() }
        client.dispatcher.executorService.shutdown()
        assertEquals(200, response.code)
        assertNotSame(Thread.currentThread(), ranOn)
    }

    /**
     * A photo's upload gives its connection back once the upload server has answered, with a body too: the next upload
     * (the composer's and the profile photo's ways) goes on the same connection.
     */
    @Test
    fun anAnsweredUploadGivesItsConnectionBack() {
        val connections = java.util.Collections.synchronizedSet(mutableSetOf<Int>())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/upload") { exchange ->
                connections += exchange.remoteAddress.port
                exchange.requestBody.readBytes()
                exchange.sendResponseHeaders(200, 2)
                exchange.responseBody.use { it.write("ok".toByteArray()) }
            }
            start()
        }
        val app = RuntimeEnvironment.getApplication()
        val uploads = FileUploadUtil(ContextProvider(app), AnalyticsLogger(FacebookLoggerProvider(app), FirebaseAnalytics.getInstance(app), ContextProvider(app), Scheduler(), DebugStatStore()))
        val photo = Uri.fromFile(Composing.photo("mill.jpg"))
        val url = "http://127.0.0.1:${server.address.port}/upload"
        try {
            assertTrue(runBlocking { uploads.uploadPhoto(photo, url, "album", 1, 0) } is GraphqlClient.Result.Success)
            uploads.createUploadObservable(photo, url, "album", 1, 0).blockingAwait()
            assertTrue(runBlocking { uploads.uploadPhoto(photo, url, "album", 1, 0) } is GraphqlClient.Result.Success)
        } finally {
            server.stop(0)
        }
        assertEquals(1, connections.size)
    }

    /** The quote's speaker shows under it in the published post, and in the quote's block when the post opens to edit. */
    @Test
    fun aQuoteWithItsSpeakerIsPostedAndOpenedToEdit() {
        val composer = Composing.discussion()
        write(composer, "Heard at the mill.")
        click(composer.requireViewById(R.id.btnInsertBlockQuote))
        val quote = waitFor("the quote block", STEP) { find<QuoteBlockView>(composer.window.decorView) { it.isShown } }
        quote.requireViewById<EditText>(R.id.edtContent).setText("The river turns the stones.")
        quote.requireViewById<EditText>(R.id.edtSpeaker).setText("The miller")
        Composing.post(composer)

        val post = Composing.published(Writer.ID)
        val reading = open(FeedReadingActivity::class.java, FeedReadingActivity.newIntentWithOptions(composer, post["id"] as String, true, false, null, null))
        val shown = scrollTo<NormeBexQuoteView>(waitFor("the post", STEP) { reading.findViewById<RecyclerView?>(R.id.recyclerView) }, "the quote") { true }
        assertEquals("The miller", shown.requireViewById<TextView>(R.id.tvSpeaker).takeIf { it.isShown }?.text.toString())
        val edit = open(ComposerArticleActivity::class.java, ComposerArticleActivity.createEditIntent(composer, post["id"] as String))
        waitFor("the speaker in the editor", STEP) { edit.findViewById<EditText?>(R.id.edtSpeaker)?.takeIf { it.isShown && it.text.toString() == "The miller" } }
    }

    @Test
    fun aLinkWithItsCallToActionIsPosted() {
        // A page on the web (the stand-in server serves it) that names its title and image.
        val uploads = TestLongTunManApplication.server.data.getOrPut("uploads") { java.util.Collections.synchronizedMap(mutableMapOf<String, ByteArray?>()) }
        @Suppress("UNCHECKED_CAST")
        (uploads as MutableMap<String, ByteArray?>).putAll(mapOf(
            "mill.html" to """<html><head><title>Mill</title><meta property="og:title" content="The river mill"><meta property="og:image" content="mill.jpg"></head></html>""".toByteArray(),
            "mill.jpg" to ByteArrayOutputStream().also { ImageIO.write(BufferedImage(640, 320, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray(),
        ))
        val url = TestLongTunManApplication.server.url.replace("/graphql", "/upload/mill.html")

        val composer = Composing.discussion()
        write(composer, "Worth a visit.")
        click(composer.requireViewById(R.id.btnInsertExternalLink))
        waitFor("the link field", STEP) { composer.findViewById<EditText?>(R.id.edtUrlLink)?.takeIf { it.isShown } }.apply {
            requestFocus()
            setText(url)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        click(waitFor("the link's call to action", STEP) { composer.findViewById<View?>(R.id.btnAddCta)?.takeIf { it.isShown } })
        val ask = waitFor("the call to action screen", STEP) { shadowOf(composer).nextStartedActivityForResult?.intent }
        val cta = Robolectric.buildActivity(DravaVikCtaActivity::class.java, ask).setup().get()
        click(cta.requireViewById(R.id.viewVisit))
        toolbarAction(cta, R.id.action_done)
        shadowOf(composer).receiveResult(ask, shadowOf(cta).resultCode, shadowOf(cta).resultIntent)
        Composing.post(composer)

        val link = Composing.blocks(Composing.published(Writer.ID)).first { it["__typename"] == "BlockExternalLink" }
        assertEquals("visit", link["cta"])
        assertEquals("The river mill", ((link["external_link"] as Map<*, *>)["meta"] as Map<*, *>)["title"])
    }

    /** A piece of bulleted text put in the post becomes a list block, not a quote. */
    @Test
    fun bulletedTextBecomesAListBlock() {
        val composer = Composing.discussion()
        write(composer, "Grown at the mill.")
        composer.requireViewById<EditText>(R.id.edtContent).setText(
            SpannableStringBuilder("Grown at the mill.\n\n")
                .append("Wheat", BulletSpan(10), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append("\n")
                .append("Rye", BulletSpan(10), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        )
        cursorIn(composer)
        Composing.post(composer)

        assertEquals(listOf("BlockParagraph", "BlockListing"), Composing.blocks(Composing.published(Writer.ID)).map { it["__typename"] })
        waitFor("the composer's finish", STEP) { composer.isFinishing.takeIf { it } }
    }
}
