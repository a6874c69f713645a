// Stand-in for uCrop's BitmapLoadUtils (not served): the largest bitmap side to decode, and a background decode
// of a photo, sampled down to the size asked for and turned upright by its EXIF orientation.
@file:Suppress("DEPRECATION")

package com.yalantis.ucrop.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.AsyncTask
import androidx.exifinterface.media.ExifInterface
import com.yalantis.ucrop.callback.BitmapLoadCallback
import com.yalantis.ucrop.model.ExifInfo
import java.io.IOException
import kotlin.math.max
import kotlin.math.sqrt

object BitmapLoadUtils {
    @JvmStatic fun calculateMaxBitmapSize(context: Context): Int {
        val metrics = context.resources.displayMetrics
        val diagonal = sqrt(metrics.widthPixels.toDouble() * metrics.widthPixels + metrics.heightPixels.toDouble() * metrics.heightPixels)
        // This stub returns the screen diagonal with a floor of 2048. uCrop instead caps the
        // diagonal at the canvas and GL maximum bitmap sizes.
        return max(diagonal.toInt(), 2048)
    }

    @JvmStatic fun decodeBitmapInBackground(
        context: Context,
        uri: Uri,
        outputUri: Uri?,
        requiredWidth: Int,
        requiredHeight: Int,
        loadCallback: BitmapLoadCallback,
    ) {
        val appContext = context.applicationContext
        DecodeTask(appContext, uri, outputUri, requiredWidth, requiredHeight, loadCallback)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    private class Decoded(val bitmap: Bitmap?, val exifInfo: ExifInfo?, val error: Exception?)

    private class DecodeTask(
        private val context: Context,
        private val uri: Uri,
        private val outputUri: Uri?,
        private val requiredWidth: Int,
        private val requiredHeight: Int,
        private val callback: BitmapLoadCallback,
    ) : AsyncTask<Void, Void, Decoded>() {
        override fun doInBackground(vararg params: Void?): Decoded = try {
            val resolver = context.contentResolver
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("Cannot decode $uri")
            var sample = 1
            while (bounds.outWidth / sample > requiredWidth || bounds.outHeight / sample > requiredHeight) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            val decoded = resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
                ?: throw IOException("Cannot decode $uri")
            val orientation = resolver.openInputStream(uri).use { input ->
                input?.let { ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }
            } ?: ExifInterface.ORIENTATION_NORMAL
            // Only the three rotations are handled. Mirrored and transposed EXIF orientations give
            // 0 degrees here, and exifTranslation is always 1, whereas uCrop reports -1 for flips
            // and applies them.
            val degrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
            val upright = if (degrees == 0) decoded else
                Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
            Decoded(upright, ExifInfo(orientation, degrees, 1), null)
        } catch (e: Exception) {
            Decoded(null, null, e)
        }

        override fun onPostExecute(result: Decoded) {
            val bitmap = result.bitmap
            if (bitmap != null && result.exifInfo != null) {
                callback.onBitmapLoaded(bitmap, result.exifInfo, uri, outputUri)
            } else {
                callback.onFailure(result.error ?: IOException("Cannot decode $uri"))
            }
        }
    }
}
