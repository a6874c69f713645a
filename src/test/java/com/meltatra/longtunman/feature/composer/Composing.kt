package com.meltatra.longtunman.feature.composer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.common.base.dialog.menuFloating.view.FloatingActionMenuView
import com.meltatra.longtunman.feature.auth.toolbarAction
import org.robolectric.shadows.ShadowDialog
import com.meltatra.longtunman.feature.cropImage.activity.BditCropImageActivity
import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity
import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.auth.withinWindow
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** What the composer job tests share: the screens' views, the toolbar's actions, files on the device, the server's posts. */
object Composing {

    /**
     * The writer starts a discussion about a stock from the stock's screen (its create button) and picks the bullish
     * sentiment: the composer's write step is open.
     */
    fun discussion(): ComposerArticleActivity {
        signIn(Writer.PHONE)
        val stock = open(StockDetailActivity::class.java, StockDetailActivity.newInstance(RuntimeEnvironment.getApplication(), "security-feed-1"))
        waitFor("the stock's feed", STEP) { shown(stock.window.decorView, "SRICE") }
        click(stock.requireViewById(R.id.fabCreate))
        val intent = waitFor("the composer", STEP) { shadowOf(stock).nextStartedActivityForResult?.intent }
        val composer = Robolectric.buildActivity(ComposerArticleActivity::class.java, intent).setup().get()
        click(waitFor("the sentiment step", STEP) { composer.findViewById<View?>(R.id.vBullishContainer)?.takeIf { it.isShown } })
        return composer
    }

    /**
     * The composer's write step is done: filed under [category] when the composer asks for one (a new post whose
     * category the app's config doesn't give), then past the options the post goes out.
     */
    fun post(composer: Activity, category: String? = "Nature") {
        toolbarAction(composer)
        category?.let { click(waitFor("the server's categories", STEP) { shown(composer.window.decorView, it) }) }
        waitFor("the post's options", STEP) { composer.findViewById<View?>(R.id.vCommentSettings)?.takeIf { it.isShown } }
        toolbarAction(composer)
    }

    /**
     * Opens the create menu from [button] and picks [item] (found whole within the window when [inWindow]): gives the
     * composer the screen starts for its result.
     */
    fun choose(screen: Activity, button: View, item: String, inWindow: Boolean = false): Intent {
        val menuItem = waitFor("the create menu's $item", STEP) {
            // The main screen's first start shows its guidance over the create button: a tap beside it closes it.
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.window?.decorView?.findViewById<View?>(R.id.vRoot)?.performClick() }
            // A profile's button shows once its account has come: tapped before, it offers the signed-in user's menu.
            if (ShadowDialog.getShownDialogs().none { it.isShowing } && button.isShown) button.performClick()
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.firstNotNullOfOrNull { find<FloatingActionMenuView>(it) { menu -> item in texts(menu) && (!inWindow || withinWindow(menu)) } }
        }
        click(menuItem.requireViewById(R.id.fab))
        return waitFor("the composer", STEP) { shadowOf(screen).nextStartedActivityForResult?.intent }
    }

    /** A photo on the device: a small JPEG in the app's cache. */
    fun photo(name: String, width: Int = 64, height: Int = 48): File = File(RuntimeEnvironment.getApplication().cacheDir, name).also {
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }

    @Suppress("UNCHECKED_CAST")
    val articles: MutableList<MutableMap<String, Any?>>
        get() = TestLongTunManApplication.server.data["articles"] as MutableList<MutableMap<String, Any?>>

    /**
     * The post [creator] published, once the server holds it (and [ready] holds of it). The server's request thread may
     * be adding to its posts as they are read: such a read is tried again on the next step.
     */
    fun published(creator: String, ready: (Map<String, Any?>) -> Boolean = { true }): Map<String, Any?> =
        waitFor("the published post", STEP) {
            try { articles.firstOrNull { it["creator"] == creator && ready(it) } } catch (e: ConcurrentModificationException) { null }
        }

    /** The blocks the server keeps of [post]. */
    @Suppress("UNCHECKED_CAST")
    fun blocks(post: Map<String, Any?>): List<Map<String, Any?>> = (post["blocks"] as Map<*, *>)["data"] as List<Map<String, Any?>>

    /**
     * The photo the app asked to crop is cropped as the crop screen (BditCropImageActivity) first frames it, and the
     * screen's result goes back to [host].
     */
    fun crop(host: Activity) {
        // Robolectric's device has no OpenGL (EGLImpl's natives aren't there, an UnsatisfiedLinkError on the library's
        // loading thread, which Crashlytics' handler ends the test JVM with): the crop library gets the largest texture
        // it falls back to without EGL.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        val intent = waitFor("the crop screen", STEP) { shadowOf(host).nextStartedActivityForResult?.intent }
        assertEquals(BditCropImageActivity::class.java.name, intent.component?.className)
        val crop = Robolectric.buildActivity(BditCropImageActivity::class.java, intent).setup().get()
        val view = crop.requireViewById<CropImageView>(R.id.vContainer)
        waitFor("the photo to crop", STEP) { view.cropRect?.takeIf { !it.isEmpty } }
        click(waitFor("the crop action", STEP) { crop.findViewById<View?>(R.id.toolBarOriginalIconButton)?.takeIf { it.isShown } })
        waitFor("the cropped photo", STEP) { crop.isFinishing.takeIf { it } }
        // Robolectric's graphics encode no JPEG: the cropped file is written as the device's encoder writes it, at the
        // crop's size.
        val result = shadowOf(crop).resultIntent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult::class.java)!!
        crop.contentResolver.openOutputStream(result.uriContent!!)!!.use {
            ImageIO.write(BufferedImage(result.cropRect!!.width(), result.cropRect!!.height(), BufferedImage.TYPE_INT_RGB), "jpg", it)
        }
        shadowOf(host).receiveResult(intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }

    /** [button] on [host] opens the photo picker, which gives it [photo]; the app's crop screen then crops it. */
    fun pickAndCrop(host: Activity, button: View, photo: File) {
        freshFileRoots()
        click(button)
        val picker = waitFor("the photo picker", STEP) { shadowOf(host).nextStartedActivityForResult?.intent?.takeIf { it.component == null } }
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        crop(host)
    }

    /**
     * FileProvider keeps the file roots it read in a static cache, while each test's app has a data folder of its own:
     * the roots are read again for this test's app.
     */
    fun freshFileRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** The server's data stays as the seed gives it for the other tests: the posts [creator] made and the uploads go. */
    fun forget(creator: String) {
        articles.removeAll { it["creator"] == creator && (it["id"] as String).matches(Regex("article-\\d+")) }
        listOf("photos", "uploads", "videos", "audios", "external_links").forEach { TestLongTunManApplication.server.data.remove(it) }
    }
}
