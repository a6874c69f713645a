/*
 * Declares how to launch a photo crop with size limits, an optional aspect ratio, an optional
 * free-form config and an optional starting rectangle, plus the result and config types it uses.
 */
package com.meltatra.longtunman.util.photoCrop

import android.graphics.Rect
import android.net.Uri
import android.os.Parcelable
import android.util.Size

import kotlinx.parcelize.Parcelize

interface IPhotoCropHelper {
    fun crop(
        photoUri: Uri,
        maxWidth: Int,
        maxHeight: Int,
        aspectRatioX: Int?,
        aspectRatioY: Int?,
        config: FreeFormCropConfig?,
        cropRect: Rect?,
    )

    class CropResult(
        val originalPhotoUri: Uri,
        val croppedPhotoUri: Uri,
        val cropRect: Rect?
    )

    @Parcelize
    data class FreeFormCropConfig(
        val minHeightRatio: Size,
        val maxHeightRatio: Size,
    ) : Parcelable
}
