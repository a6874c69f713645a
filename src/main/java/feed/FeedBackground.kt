package feed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * The shade behind a feed card's footer over a thumbnail (ThumbnailAudioView's audio footer): clear
 * at the top, darkening to the bottom so the white footer text stays readable on any cover.
 */
object FeedBackground {
    fun background(): Drawable = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(Color.TRANSPARENT, Color.argb(153, 0, 0, 0)),
    )
}
