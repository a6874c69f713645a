package dialog.option

import android.graphics.Rect

/**
 * An option of a floating dialog that a pointer on screen is tested against: the dialog asks each
 * option whether the pointer is over it, and the option grows while it is.
 */
interface DialogOptionContract {
    /** The option's on-screen rect; null until it has been measured. */
    fun getBounds(): Rect?

    fun hitTest(pointOnScreenX: Float, pointOnScreenY: Float): Boolean

    /** Tests the pointer and animates the option when it moves onto or off it; true while over it. */
    fun updateHovered(pointOnScreenX: Float, pointOnScreenY: Float): Boolean
}

object HitTestHelper {
    /** Whether the point lies in the option's bounds; an option not yet measured contains nothing. */
    fun contains(option: DialogOptionContract, pointOnScreenX: Float, pointOnScreenY: Float): Boolean =
        option.getBounds()?.contains(pointOnScreenX.toInt(), pointOnScreenY.toInt()) ?: false
}
