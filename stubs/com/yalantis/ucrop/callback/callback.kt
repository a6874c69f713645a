// Stand-in for uCrop's callbacks (not served): how the decode and crop tasks report back.
package com.yalantis.ucrop.callback

import android.graphics.Bitmap
import android.net.Uri
import com.yalantis.ucrop.model.ExifInfo

interface BitmapLoadCallback {
    fun onBitmapLoaded(bitmap: Bitmap, exifInfo: ExifInfo, imageInputUri: Uri, imageOutputUri: Uri?)
    fun onFailure(bitmapWorkerException: Exception)
}

interface BitmapCropCallback {
    fun onBitmapCropped(resultUri: Uri?, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int)
    fun onCropFailure(t: Throwable)
}
