/*
 * Shows a single footer view only while that view's top on screen is above a threshold screen Y,
 * and rechecks this on every draw pass of the view tree. Setting view makes it the only child and
 * registers the draw listener. offset shifts the whole frame vertically and sourceViewLocation
 * sets the threshold, and both re-evaluate visibility at once.
 */
package com.meltatra.longtunman.common.list.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class StickyFooterView(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, 0), ViewTreeObserver.OnDrawListener {
    var view: View? = null
        set(value) {
            field = value
            removeAllViews()
            if (value != null) {
                addView(value)
                // Removing before adding keeps exactly one registration when view is replaced by
                // another non-null view.
                viewTreeObserver.removeOnDrawListener(this)
                viewTreeObserver.addOnDrawListener(this)
            } else {
                sourceViewLocation = null
                viewTreeObserver.removeOnDrawListener(this)
            }
        }

    var offset: Float = 0f
        set(value) {
            field = value
            translationY = value
            updateVisibility()
        }

    var sourceViewLocation: Int? = null
        set(value) {
            field = value
            updateVisibility()
        }

    private fun updateVisibility() {
        val sourceViewLocation = sourceViewLocation
            ?: return run {
                visibility = GONE
            }
        val view = view
            ?: return run {
                visibility = GONE
            }

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Example: with a threshold of 500, a top at 420 gives VISIBLE, and a top at 500 or more
        // gives GONE; the translation from offset is included in the measured position.
        visibility = if (location[1] < sourceViewLocation) VISIBLE else GONE
    }

    override fun onDraw() {
        updateVisibility()
    }
}
