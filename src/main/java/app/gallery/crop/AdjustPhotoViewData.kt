/*
 * Carries a photo URI string, its Size, an optional Rect and a mutable isHandle flag.
 */
package app.gallery.crop

import android.graphics.Rect
import android.util.Size

data class AdjustPhotoViewData(
    var isHandle : Boolean = false,
    val photoUriString: String,
    val size: Size,
    val rect: Rect?,
)
