package app.animation

import android.view.View
import android.view.animation.Animation

/**
 * Starts an animation on a view; the application hands one out as its animationStarter.
 */
interface RotationAnimator {
    fun animate(view: View, animation: Animation)
}
