/*
 * Reads a content uri's image size over two separate streams, one for pixel bounds and one for
 * EXIF rotation. For quarter-turn rotations it swaps width and height, so the result matches how
 * the photo is shown. readPhotoInfo wraps that size in a PhotoInfo. decodePhotoPlaceholder turns a
 * PhotoInfo's base64 preview into a drawable that reports the photo's full size rather than the
 * preview's.
 */
package app.photo

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Base64
import com.branotix.util.photo.PhotoInfo

/**
 * Helpers to read photo info from a uri
 */
class PhotoInfoUtils {

    companion object {

        private val instance: PhotoInfoUtils by lazy { PhotoInfoUtils() }

        val helper: Companion get() = this

        /**
         * Reads image size, swapping width and height for 90/270 degree EXIF rotation
         */
        fun readImageSize(
            context: Context,
            uri: Uri
        ): ImageSize? {
            return try {
                val imageSize = context.contentResolver.openInputStream(uri).use { inputStream ->
                    BitmapDecoder.decodeBounds(inputStream, true)
                }
                // A fresh stream is needed because the bounds decode has consumed the first one.
                val rotate = context.contentResolver.openInputStream(uri).use { exifStream ->
                    BitmapDecoder.readExifRotation(exifStream)
                }
                // ImageSize takes height first. Example: a 4000x3000 image with rotation 90 gives
                // height 4000 and width 3000; with rotation 0 it gives height 3000 and width 4000.
                if (rotate == 90 || rotate == 270) {
                    ImageSize(imageSize.outWidth, imageSize.outHeight)
                } else {
                    ImageSize(imageSize.outHeight, imageSize.outWidth)
                }
            } catch (ex: Exception) {
                // Any failure in opening or reading either stream gives null instead of throwing.
                null
            }
        }

        /**
         * Reads photo info from photo uri
         */
        fun readPhotoInfo(
            context: Context,
            photoUri: Uri
        ): PhotoInfo? {
            val imageSize = readImageSize(context, photoUri) ?: return null
            return PhotoInfo(
                    null,
                    photoUri,
                    null,
                    imageSize.width,
                    imageSize.height
            )
        }

        /**
         * Decode placeholder for image view
         */
        fun decodePhotoPlaceholder(
            context: Context,
            photoInfo: PhotoInfo?
        ): SizedBitmapDrawable? {
            val base64placeHolder = photoInfo?.photoPixelateString ?: return null
            val bitmap = decodeBase64Bitmap(base64placeHolder) ?: return null
            // The drawable reports photoW and photoH as its intrinsic size, so a small pixelated
            // preview is laid out at the photo's dimensions.
            return SizedBitmapDrawable(context.resources, bitmap, photoInfo.photoW, photoInfo.photoH)
        }

        /**
         * Decodes bitmap from base 64 image, stripping a GIF data URI prefix if present
         */
        private fun decodeBase64Bitmap(base64Image: String): Bitmap? {
            var pureBase64Encoded = base64Image
            if (pureBase64Encoded.startsWith("data:image/gif;base64,")) {
                // 22 is the length of the prefix checked above; other data URI prefixes are not
                // stripped.
                pureBase64Encoded = pureBase64Encoded.substring(22)
            }
            val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
            // Returns null when the bytes are not a decodable image; malformed base64 makes
            // Base64.decode throw IllegalArgumentException instead.
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        }

        /**
         * A customized Bitmap drawable that reports the given size as its intrinsic size
         */
        class SizedBitmapDrawable(res: Resources, bitmap: Bitmap, private val intrinsicWidth: Int, private val intrinsicHeight: Int) : BitmapDrawable(res, bitmap) {

            override fun getIntrinsicWidth(): Int {
                return intrinsicWidth
            }

            override fun getIntrinsicHeight(): Int {
                return intrinsicHeight
            }
        }
    }

    /**
     * Image size information
     */
    class ImageSize(val height: Int, val width: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImageSize) return false

            if (height != other.height) return false
            if (width != other.width) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines both fields with the usual 31 multiplier, matching equals, which compares
            // the same two fields.
            var result = height
            result = 31 * result + width
            return result
        }


        override fun toString(): String {
            return "IMGSize(height=$height, width=$width)"
        }
    }
}
