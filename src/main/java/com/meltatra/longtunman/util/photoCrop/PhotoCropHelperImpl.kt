/*
 * Wraps the CanHub image cropper behind IPhotoCropHelper, bound to either an activity or a
 * fragment. Each constructor registers a result launcher with CropImageContract. AndroidX requires
 * this registration before the host is started, so the helper must be built early. crop turns its
 * arguments into cropper options and launches the cropper. The outcome returns through
 * onUCropResult, which hands complete, successful results to the caller's callback.
 */
package com.meltatra.longtunman.util.photoCrop

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider

import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.meltatra.longtunman.R

import app.base2.BaseActivity

import app.fragment2.StatCollectFragment

import androidx.core.content.ContextCompat

import java.io.File

import java.time.Instant

import cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.meltatra.longtunman.util.photoCrop.IPhotoCropHelper.CropResult
import com.meltatra.longtunman.util.photoCrop.IPhotoCropHelper.FreeFormCropConfig

class PhotoCropHelperImpl : IPhotoCropHelper {
    /**
     * Exactly one of activity and fragment is non-null, depending on which constructor ran.
     */
    private val activity: BaseActivity?
    private val fragment: StatCollectFragment?
    private val callback: ActivityResultCallback<CropResult>
    /**
     * Registered once per helper. Every crop call reuses it, and all results go to onUCropResult.
     */
    private val launcher: ActivityResultLauncher<CropImageContractOptions>

    constructor(
        activity: BaseActivity,
        callback: ActivityResultCallback<CropResult>
    ) {
        this.activity = activity
        fragment = null
        this.callback = callback
        launcher = activity.registerForActivityResult(CropImageContract(), ::onUCropResult)
    }

    constructor(
        fragment: StatCollectFragment,
        callback: ActivityResultCallback<CropResult>
    ) {
        activity = null
        this.fragment = fragment
        this.callback = callback
        launcher = fragment.registerForActivityResult(CropImageContract(), ::onUCropResult)
    }

    /**
     * The fragment's activity is null while it is detached. That null makes crop a no-op rather
     * than an error.
     */
    private fun resolveActivity(): Activity? {
        return when {
            activity != null -> {
                activity
            }

            fragment != null -> {
                fragment.activity
            }

            else -> {
                null
            }
        }
    }

    /**
     * The output file is named from the current Instant, so each crop writes a fresh cache file.
     * getUriForFile throws if the authority or the cache path is not configured for that
     * FileProvider. RESIZE_INSIDE scales the output down to fit the limits while keeping
     * proportions. For example, a 4000x3000 crop with 2000x2000 limits comes out 2000x1500.
     */
    private fun createCropOptions(
        maxWidth: Int,
        maxHeight: Int,
        aspectRatioX: Int?,
        aspectRatioY: Int?,
        photoUri: Uri,
        config: FreeFormCropConfig?,
        cropRect: Rect?,
    ): CropImageContractOptions? {
        // With no activity, no options are built, and the null result skips the launch.
        return resolveActivity()?.let { activity ->
            val options = CropImageOptions(
                outputCompressFormat = Bitmap.CompressFormat.JPEG,
                customOutputUri = FileProvider.getUriForFile(
                    activity,
                    "com.meltatra.longtunman.fileprovider",
                    File(activity.cacheDir, "${Instant.now()}_temp_crop_file.jpg")
                ),
                outputRequestHeight = maxHeight,
                outputRequestWidth = maxWidth,
                outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE,
                activityTitle = activity.getString(R.string.photo_options__edit_photo),
                guidelinesColor = ContextCompat.getColor(activity, R.color.white),
                borderLineColor = ContextCompat.getColor(activity, R.color.white),
                initialCropWindowRectangle = cropRect,
            ).apply {
                // Both parts must be present. If either is null, the cropper's own ratio settings
                // stay as they are, as for PhotoSpec.Default, which passes null and null.
                if (aspectRatioX != null && aspectRatioY != null) {
                    // A free-form config leaves the ratio adjustable
                    fixAspectRatio = config == null
                    this.aspectRatioX = aspectRatioX
                    this.aspectRatioY = aspectRatioY
                }
            }

            // Pairs the source image with the options that the launcher hands to the cropper.
            CropImageContractOptions(photoUri, options)
        }
    }

    /**
     * Unsuccessful results, and results missing either URI, are dropped without notice, so the
     * callback only ever sees complete results.
     */
    private fun onUCropResult(cropResult: CropImageView.CropResult) {
        if (cropResult.isSuccessful) {
            val originalUri = cropResult.originalUri
            val croppedPhotoUri = cropResult.uriContent

            if (originalUri != null && croppedPhotoUri != null) {
                callback.onActivityResult(
                    CropResult(
                        originalPhotoUri = originalUri,
                        croppedPhotoUri = croppedPhotoUri,
                        cropRect = cropResult.cropRect,
                    )
                )
            }
        }
    }

    /**
     * Returns immediately, and any result arrives later through the callback. Nothing happens if
     * no activity can be resolved.
     */
    override fun crop(
        photoUri: Uri,
        maxWidth: Int,
        maxHeight: Int,
        aspectRatioX: Int?,
        aspectRatioY: Int?,
        config: FreeFormCropConfig?,
        cropRect: Rect?,
    ) {
        createCropOptions(
            maxWidth = maxWidth,
            maxHeight = maxHeight,
            aspectRatioX = aspectRatioX,
            aspectRatioY = aspectRatioY,
            photoUri = photoUri,
            config = config,
            cropRect = cropRect,
        )?.run {
            launcher.launch(this)
        }
    }
}
