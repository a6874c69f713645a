/*
 * Keeps touch gestures on the comment bar's text field from being taken by an enclosing view.
 */
package com.meltatra.longtunman.feature.commentBar.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.meltatra.longtunman.view.PrintableEditText

class CommentBarEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : PrintableEditText(context, attrs, defStyle) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.action?.let { action ->
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                // From press through move the parent chain is told not to intercept, so drags stay
                // with this field; lifting or cancelling hands that back.
                parent?.requestDisallowInterceptTouchEvent(true)
            } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.onTouchEvent(event)
    }
}
