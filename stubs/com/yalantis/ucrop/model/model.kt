// Stand-in for uCrop's models (not served): what a decoded photo carries and what a crop is asked to do.
package com.yalantis.ucrop.model

import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri

class ExifInfo(val exifOrientation: Int, val exifDegrees: Int, val exifTranslation: Int)

class ImageState(val cropRect: RectF, val currentImageRect: RectF, val currentScale: Float, val currentAngle: Float)

class CropParameters(
    val maxResultImageSizeX: Int,
    val maxResultImageSizeY: Int,
    val compressFormat: Bitmap.CompressFormat,
    val compressQuality: Int,
    val imageInputPath: String?,
    val imageOutputPath: String?,
    val exifInfo: ExifInfo?,
) {
    var contentImageInputUri: Uri? = null
    var contentImageOutputUri: Uri? = null
}
