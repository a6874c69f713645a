/*
 * Turns text into a QR code bitmap using ZXing. Set modules are drawn black and all other pixels
 * are transparent.
 */
package app.feed.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/**
 * A utility class to generate QR Code (returning encoded Bitmap).
 * */
abstract class QrCode {

    companion object {
        fun encode2(content: String, size: Int = 400): Bitmap? {
            val result = try {
                // Asks for a size by size matrix with a one-module quiet zone. An
                // IllegalArgumentException from ZXing, such as for empty content or a size that is
                // too small, makes the method return null.
                MultiFormatWriter().encode(
                    content,
                    BarcodeFormat.QR_CODE,
                    size,
                    size,
                    mapOf(EncodeHintType.MARGIN to 1)
                )
            } catch (iae: IllegalArgumentException) {
                return null
            }
            val w: Int = result.width
            val h: Int = result.height
            val pixels = IntArray(w * h)
            for (y in 0 until h) {
                // Pixels are stored row by row at index y times w plus x. In a 400-wide matrix,
                // the point (3, 2) lands at 803.
                val offset = y * w
                for (x in 0 until w) {
                    pixels[offset + x] = if (result.get(x, y)) Color.BLACK else Color.TRANSPARENT
                }
            }
            return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, w, 0, 0, w, h)
            }
        }
    }
}
