// Stand-in for uCrop's BitmapCropTask (not served): cuts the crop rectangle (in the coordinates of the shown
// image rectangle, at the shown scale) out of the bitmap, scales it down to the size limits and writes it to
// the output URI or path in the format and quality asked for.
@file:Suppress("DEPRECATION")

package com.yalantis.ucrop.task

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.model.CropParameters
import com.yalantis.ucrop.model.ImageState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.min
import kotlin.math.roundToInt

class BitmapCropTask(
    context: Context,
    private val viewBitmap: Bitmap?,
    private val imageState: ImageState,
    private val cropParameters: CropParameters,
    private val cropCallback: BitmapCropCallback?,
) : AsyncTask<Void, Void, Throwable?>() {
    private val context = context.applicationContext
    private var offsetX = 0
    private var offsetY = 0
    private var imageWidth = 0
    private var imageHeight = 0

    override fun doInBackground(vararg params: Void?): Throwable? = try {
        val bitmap = viewBitmap ?: throw NullPointerException("ViewBitmap is null")
        val scale = imageState.currentScale
        // uCrop also applies imageState.currentAngle and copies the source EXIF data to the
        // output; this stub ignores the angle, so a rotated crop comes out unrotated and the
        // written file carries no EXIF.
        val left = ((imageState.cropRect.left - imageState.currentImageRect.left) / scale).roundToInt().coerceIn(0, bitmap.width)
        val top = ((imageState.cropRect.top - imageState.currentImageRect.top) / scale).roundToInt().coerceIn(0, bitmap.height)
        val width = (imageState.cropRect.width() / scale).roundToInt().coerceIn(1, bitmap.width - left)
        val height = (imageState.cropRect.height() / scale).roundToInt().coerceIn(1, bitmap.height - top)
        var cropped = Bitmap.createBitmap(bitmap, left, top, width, height)
        val resize = min(
            min(1f, cropParameters.maxResultImageSizeX.toFloat() / width),
            min(1f, cropParameters.maxResultImageSizeY.toFloat() / height),
        )
        if (resize < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, (width * resize).roundToInt(), (height * resize).roundToInt(), true)
        }
        val output = cropParameters.contentImageOutputUri?.let { context.contentResolver.openOutputStream(it) }
            ?: cropParameters.imageOutputPath?.let { FileOutputStream(File(it)) }
            ?: throw IOException("No output for the cropped image")
        output.use { cropped.compress(cropParameters.compressFormat, cropParameters.compressQuality, it) }
        offsetX = left
        offsetY = top
        imageWidth = cropped.width
        imageHeight = cropped.height
        null
    } catch (t: Throwable) {
        t
    }

    override fun onPostExecute(result: Throwable?) {
        val callback = cropCallback ?: return
        if (result == null) {
            val uri = cropParameters.contentImageOutputUri ?: cropParameters.imageOutputPath?.let { Uri.fromFile(File(it)) }
            callback.onBitmapCropped(uri, offsetX, offsetY, imageWidth, imageHeight)
        } else {
            callback.onCropFailure(result)
        }
    }
}
