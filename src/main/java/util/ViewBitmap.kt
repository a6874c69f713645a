package util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Renders a view that is not attached to any window, as the map markers are: measures it at the
 * size it wants, lays it out there and draws it into a new bitmap. Null when it wants no size.
 */
fun View.toBitmap(): Bitmap? {
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(unspecified, unspecified)
    if (measuredWidth <= 0 || measuredHeight <= 0) return null
    layout(0, 0, measuredWidth, measuredHeight)
    return Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
}
