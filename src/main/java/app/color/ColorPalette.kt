package app.color

import android.graphics.Color

/**
 * The colours a photo-less account, article or series is shown in: one of a fixed set, the same for the same id,
 * and the text colour that stays readable on it.
 */
object ColorPalette {
    private val colors = intArrayOf(
        0xFFE57373.toInt(), 0xFFF06292.toInt(), 0xFFBA68C8.toInt(), 0xFF7986CB.toInt(),
        0xFF4FC3F7.toInt(), 0xFF4DB6AC.toInt(), 0xFFAED581.toInt(), 0xFFFFD54F.toInt(),
        0xFFFF8A65.toInt(), 0xFF90A4AE.toInt()
    )

    fun colorFor(id: String): Int = colors[Math.floorMod(id.hashCode(), colors.size)]

    fun getPalette(id: String): Int = colorFor(id)

    fun textColorFor(color: Int): Int {
        val luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
        return if (luminance > 160) Color.BLACK else Color.WHITE
    }
}
