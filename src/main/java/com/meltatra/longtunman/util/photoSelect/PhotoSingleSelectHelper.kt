package com.meltatra.longtunman.util.photoSelect

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import java.io.File
import java.time.Instant

/**
 * Opens the system photo picker for one image and, when the PhotoSpec given at launch requires it,
 * the app's crop screen with the spec's size and aspect ratio. The callback gets the picked URI with the
 * cropped one (null when no crop was asked for); a cancelled pick or crop reaches it as null.
 * Hosted by either an activity or a fragment, and built while the host is created, as AndroidX
 * result launchers must be.
 */
class PhotoSingleSelectHelper private constructor(
    host: ActivityResultCaller,
    private val activity: ComponentActivity?,
    private val fragment: Fragment?,
    private val callback: (Result?) -> Unit,
) {
    constructor(activity: ComponentActivity, callback: (Result?) -> Unit) : this(activity, activity, null, callback)

    constructor(fragment: Fragment, callback: (Result?) -> Unit) : this(fragment, null, fragment, callback)

    class Result(
        val photosUri: Uri?,
        val photoSpec: PhotoSpec,
        val cropUri: Uri?,
        val cropRect: Rect?,
    )

    // The spec of the running launch; the default until launchPicker sets one.
    private var photoSpec: PhotoSpec = PhotoSpec.Default()

    private val pickLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        host.registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ::onPhotoPicked)

    private val cropLauncher: ActivityResultLauncher<CropImageContractOptions> =
        host.registerForActivityResult(CropImageContract(), ::onPhotoCropped)

    fun launchPicker(photoSpec: PhotoSpec) {
        this.photoSpec = photoSpec
        pickLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun resolveActivity(): Activity? = activity ?: fragment?.activity

    private fun onPhotoPicked(uri: Uri?) {
        if (uri == null) {
            callback(null)
            return
        }
        try {
            resolveActivity()?.contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            // Keep going without a persistable permission
        }
        val spec = photoSpec
        if (!spec.isRequiredCrop) {
            callback(Result(uri, spec, null, null))
            return
        }
        // Without an activity there is nothing to crop in, and the pick is dropped.
        val activity = resolveActivity() ?: return
        val options = CropImageOptions(
            outputCompressFormat = Bitmap.CompressFormat.JPEG,
            customOutputUri = FileProvider.getUriForFile(
                activity,
                "com.meltatra.longtunman.fileprovider",
                File(activity.cacheDir, "${Instant.now()}_temp_crop_file.jpg"),
            ),
            outputRequestWidth = spec.maxWidth,
            outputRequestHeight = spec.maxHeight,
            outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE,
            activityTitle = activity.getString(R.string.photo_options__edit_photo),
        )
        val ratioX = spec.aspectRatioX
        val ratioY = spec.aspectRatioY
        if (ratioX != null && ratioY != null) {
            options.fixAspectRatio = true
            options.aspectRatioX = ratioX
            options.aspectRatioY = ratioY
        }
        cropLauncher.launch(CropImageContractOptions(uri, options))
    }

    private fun onPhotoCropped(cropResult: CropImageView.CropResult) {
        val croppedUri = cropResult.uriContent
        if (!cropResult.isSuccessful || croppedUri == null) {
            callback(null)
            return
        }
        callback(Result(cropResult.originalUri, photoSpec, croppedUri, cropResult.cropRect))
    }
}
