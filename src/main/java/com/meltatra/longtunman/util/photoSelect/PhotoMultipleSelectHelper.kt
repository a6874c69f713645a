/*
 * Lets a fragment pick several images with the system multiple-item photo picker and reports them,
 * with the PhotoSpec, to a callback. launchPicker saves the limit and the spec in the fragment's
 * saved bundle under a key from the fragment. onPhotoPickerResult reads the limit back and ignores
 * an empty pick. When too many images were chosen, it shows a confirm dialog instead of delivering
 * them. Otherwise it persists read access to each URI, and deliverPhotos reads the spec and calls
 * back. The dialog factory comes from the DialogProvider entry point. Registration happens in
 * init, so construct this while the fragment can still register for results.
 */
package com.meltatra.longtunman.util.photoSelect

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.alert.AlertFactory
import app.analytics5.AnalyticsTracker as AnalyticsHost
import app.base2.BaseActivity
import com.meltatra.longtunman.R
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import app.entrypoint.EntryPointResolver
import app.photo4.DialogProvider
import app.fragment2.StatCollectFragment
import util.getParcelableCompat

class PhotoMultipleSelectHelper(
    fragment: StatCollectFragment,
    private val callback: ActivityResultCallback<Result>
) {

    /**
     * No crop happens here, so cropUri and cropRect are always null and photosUri holds the picks
     * as returned.
     */
    class Result(
        val photosUri: List<Uri?>,
        val photoSpec: PhotoSpec,
        val cropUri: Uri?,
        val cropRect: Rect?,
    )

    /**
     * Built without an explicit maximum item count, so the picker itself is not bounded by the
     * limit passed to launchPicker.
     */
    private val pickerContract = ActivityResultContracts.PickMultipleVisualMedia()
    private val stateKey: String
    private val host: AnalyticsHost
    /**
     * Always null in this class, so resolveActivity depends on the fragment's activity.
     */
    private val activity: BaseActivity?
    private val fragment: StatCollectFragment?
    private val launcher: ActivityResultLauncher<PickVisualMediaRequest>

    init {
        stateKey = fragment.nextId()
        host = fragment
        this.activity = null
        this.fragment = fragment
        launcher = fragment.registerForActivityResult(pickerContract, ::onPhotoPickerResult)
    }

    /**
     * Overwrites any earlier bundle under stateKey with this limit and spec.
     */
    fun launchPicker(limit: Int, photoSpec: PhotoSpec) {
        val bundle = Bundle().apply {
            putInt("keyPhotoLimitInt", limit)
            putParcelable("keyPhotoSpec", photoSpec)
        }
        host.putSavedBundle(stateKey, bundle)

        // The limit is checked when the picks come back.
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Returns null while the fragment is detached.
     */
    private fun resolveActivity(): Activity? = activity ?: fragment?.activity

    /**
     * Looks up the DialogProvider entry point from the context and returns its AlertFactory.
     */
    private fun provideDialogHelper(context: Context): AlertFactory {
        val entryPoint = EntryPointResolver.get(
            context = context,
            entryPoint = DialogProvider::class.java,
        )
        return entryPoint.dialogHelper
    }

    private fun onPhotoPickerResult(photosUri: List<Uri>) {
        val bundle = host.getSavedBundle(stateKey)
        // When no bundle was saved, the limit defaults to 1. A bundle without the key gives 0 from
        // getInt. With a saved limit of 3, four picks show the dialog and three picks are
        // delivered.
        val keyPhotoLimitInt = bundle?.getInt("keyPhotoLimitInt") ?: 1
        // An empty list means the user picked nothing.
        if (photosUri.isEmpty()) {
            return
        }
        if (photosUri.size > keyPhotoLimitInt) {
            // Without an attached activity, an over-limit pick is dropped without a dialog.
            val activity = resolveActivity() ?: return
            val dialogHelper = provideDialogHelper(activity)
            dialogHelper
                .confirmDialog(
                    context = activity,
                    analyticsTag = "photo_limit",
                    title = activity.getString(R.string.photo_options__photo_limit, keyPhotoLimitInt),
                    message = null,
                    positiveText = activity.getString(R.string.all__ok),
                )
                .show()
            // Over-limit picks never reach the callback, so the user has to launch the picker
            // again.
            return
        }
        photosUri.forEach { uri ->
            try {
                // The catch sits inside the loop, so one failed grant does not stop the others or
                // the delivery.
                resolveActivity()?.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: SecurityException) {
                // Keep going without a persistable permission
            }
        }
        deliverPhotos(photosUri)
    }

    private fun deliverPhotos(photosUri: List<Uri>) {
        // Writes the bundle back, storing an empty one when nothing was saved, then takes the spec
        // or PhotoSpec.Default().
        val bundle = host.getSavedBundle(stateKey) ?: Bundle()
        host.putSavedBundle(stateKey, bundle)
        val photoSpec = bundle.getParcelableCompat("keyPhotoSpec", PhotoSpec::class.java)
            ?: PhotoSpec.Default()

        callback.onActivityResult(Result(photosUri, photoSpec, null, null))
    }

    companion object {
    }
}
