/*
 * When an animation ends, this hides the fragment's animated view and instantly shifts it down. It
 * ignores the start, repeat and cancel callbacks.
 */
package app.feed6

import android.animation.Animator
import androidx.core.view.isGone

class HideViewListener(private val feedFragment: FeedFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        val binding = feedFragment.binding

        with(binding.animatedView) {
            isGone = true
            // This moves the view by 1000/4 = 250 with zero duration. Clearing the listener keeps
            // this instant move from calling this handler again.
            animate()
                .translationYBy(1000f / 4f)
                .setListener(null)
                .setDuration(0L)
                .start()
        }
    }
}
