package extensions

import android.content.res.Resources
import android.util.TypedValue

/**
 * This many dp in pixels on the device's screen.
 */
fun Int.px(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

/**
 * This many dp in pixels on the device's screen.
 */
fun Float.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
