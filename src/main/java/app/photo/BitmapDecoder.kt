/*
 * Static bitmap helpers for reading image bounds, reading EXIF rotation in degrees, decoding a
 * remote image downsampled by powers of two, and drawing a laid-out view into a new bitmap.
 * decodeBounds and readExifRotation do not close the streams they are given; loadScaledBitmap
 * opens and closes its own two URL streams.
 */
package app.photo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.view.View
import logging.LogRoot
import logging.logMessage
import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 * Helpers for decoding and capturing bitmaps
 */
abstract class BitmapDecoder {

    companion object {

        /**
         * Decodes the stream with the given bounds flag and returns the resulting options
         */
        fun decodeBounds(
            inputStream: InputStream?,
            inJustDecodeBounds: Boolean
        ): BitmapFactory.Options {
            return BitmapFactory.Options().also {
                it.inJustDecodeBounds = inJustDecodeBounds
                it.inPreferredConfig = Bitmap.Config.ARGB_8888
                // With inJustDecodeBounds true no pixels are allocated and only outWidth,
                // outHeight and outMimeType are filled in; the returned bitmap is dropped either
                // way, so callers use only the options.
                BitmapFactory.decodeStream(inputStream, null, it)
            }
        }

        /**
         * Reads EXIF rotation
         */
        @Throws(IOException::class)
        fun readExifRotation(inputStream: InputStream?): Int {
            if (inputStream != null) {
                // Below API 24 no EXIF is read and the method returns 0.
                val exifInterface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) androidx.exifinterface.media.ExifInterface(inputStream) else null
                // A missing tag falls back to 1, the normal orientation, which maps to 0.
                val orientation = exifInterface?.getAttributeInt("Orientation", 1)
                // EXIF orientation values: 6 = rotated 90, 3 = rotated 180, 8 = rotated 270
                return if (orientation == 6) {
                    90
                } else if (orientation == 3) {
                    180
                } else if (orientation == 8) {
                    270
                } else {
                    0
                }
            } else {
                return 0
            }
        }

        /**
         * Loads bitmap, downsampling by powers of two until its width is at most [targetDensity]
         */
        @Throws(IOException::class)
        fun loadScaledBitmap(imageUrl: String, targetDensity: Int): Bitmap? {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it, null, options) }

            LogRoot.root.logMessage("savePhotoAlbumsTask", "w: " + options.outWidth.toString() + " h: " + options.outHeight)

            var width = options.outWidth
            var sample = 1

            // Example: outWidth 3000 with targetDensity 1000 halves to 1500, then 750, leaving
            // sample 4. If the bounds decode failed, outWidth is -1 and sample stays 1.
            while (width > targetDensity) {
                width /= 2
                sample *= 2
            }

            // A second stream is opened because the bounds pass fully read the first one and
            // closed it.
            val inputStream = URL(imageUrl).openStream()

            return inputStream.use {
                if (sample == 1) {
                    BitmapFactory.decodeStream(inputStream)
                } else {
                    val option = BitmapFactory.Options()
                    option.inSampleSize = sample
                    BitmapFactory.decodeStream(inputStream, null, option)
                }
            }
        }

        /**
         * Captures view to bitmap
         */
        fun captureView(view: View): Bitmap {
            // Uses the measured size, so the view must be measured first; a zero width or height
            // makes createBitmap throw.
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.layout(view.left, view.top, view.right, view.bottom)
            view.draw(canvas)
            return bitmap
        }
    }
}
