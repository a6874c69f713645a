/*
 * Lets this list take over a drag from its parent once the finger moves more than a few pixels,
 * unless the first item is fully visible. The y captured on ACTION_DOWN in onInterceptTouchEvent
 * is what later moves are measured against. Both touch methods ask ancestors not to intercept
 * while the list is away from its top. onTouchEvent lifts that request on ACTION_UP.
 */
package com.meltatra.longtunman.feature.category.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import kotlin.math.abs

class MenuListRecyclerView : RecyclerView {
    private var lastTouchY = 0f
    /**
     * Compared strictly in pixels: a down at y=100 and a move to y=106 gives 6 > 5 and is claimed,
     * while 104 gives 4 and falls through to super.
     */
    private val interceptSlop = 5

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * False whenever the layout manager is not a FlexboxLayoutManager, since the null result never
     * equals 0.
     */
    private fun isAtTop() = (layoutManager as? FlexboxLayoutManager)?.findFirstCompletelyVisibleItemPosition() == 0

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val downEvent = MotionEvent.obtain(event)
            lastTouchY = downEvent.y
            downEvent.recycle()
        } else if (event?.action == MotionEvent.ACTION_MOVE && abs(event.y - lastTouchY) > interceptSlop
            && !isAtTop()
        ) {
            // Vertical drag beyond the slop while the list is not at its top:
            // the parent should not intercept the scroll.
            requestDisallowInterceptTouchEvent(true)
            // The result of super is ignored here, because the list claims the gesture either way.
            super.onInterceptTouchEvent(event)
            return true
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if ((e?.action == MotionEvent.ACTION_DOWN || e?.action == MotionEvent.ACTION_MOVE) && !isAtTop()) {
            requestDisallowInterceptTouchEvent(true)
        } else if (e?.action == MotionEvent.ACTION_UP) {
            requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(e)
    }

}
