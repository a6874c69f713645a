/*
 * Builds the photo viewer straight from an intent, with one photo written to the app's cache, then
 * checks the shown photo and caption and drives the menu's save through the dialog it opens.
 */
package com.meltatra.longtunman.feature.photoView

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.photoView.activity.PhotosViewActivity
import menu.MenuDialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * A photo opens full screen with its caption, and its menu's save puts it in the device's pictures and says so.
 */
@RunWith(RobolectricTestRunner::class)
class PhotosViewJobTest {

    @Test
    fun photoShowsFullScreenAndSaves() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "market.png")
        // A real 40 by 30 PNG, filled red so it is not blank, gives the viewer a file it can
        // decode; PhotoInfo is given the same 40 and 30.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val photo = PhotoInfo("photo-1", Uri.fromFile(file), null, 40, 30)
        val photos = Robolectric.buildActivity(
            PhotosViewActivity::class.java, PhotosViewActivity.createIntent(app, 0, "The night market", arrayOf(photo), "article")
        ).setup().get()

        waitFor("the photo") { photos.findViewById<ImageView?>(R.id.photoView)?.drawable }
        waitFor("the caption") { texts(photos.window.decorView).takeIf { "The night market" in it } }
        click(photos.requireViewById(R.id.viewBtnMore))
        val menu = waitFor("the photo menu") { photos.supportFragmentManager.findFragmentByTag("TAG_PHOTO_MENU") as MenuDialogFragment? }
        // The menu's rows are found by tag, and the row tagged with the integer 0 is the one the
        // test takes as save.
        click(waitFor("the save option") { menu.dialog?.window?.decorView?.findViewWithTag(0) })
        // The save is reported in a dialog; the wait ends once the latest one holds the success
        // text.
        waitFor("the saved message") { ShadowDialog.getLatestDialog()?.takeIf { app.getString(R.string.photo_options__photo_save_success) in texts(it.window!!.decorView) } }
    }
}
