/*
 * A RecyclerView that takes over a touch stream once the finger moves sideways farther than the
 * system touch slop. handleTouch records the down x. On a move past the slop it stops ancestors
 * from intercepting, sets isDragging and forwards the event. onInterceptTouchEvent then returns
 * isDragging, so later events come to onTouchEvent. On up or cancel while dragging, the flag and
 * the parent block are cleared, and a cancel copy goes to the Listener so an inner list can drop
 * its own touch.
 */
package com.meltatra.longtunman.common.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    interface Listener {
        fun onTouchUp()
        fun onCancelEvent(cancelEvent: MotionEvent)
    }

    /**
     * The touch and sideways-scroll callbacks a horizontal menu list passes on to its host
     * (MenuBarListeners); hosts override only what they use.
     */
    interface ScrollListener {
        fun onMotionEvent(motionEvent: MotionEvent) {}

        fun onHorizontalScroll() {}
    }

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Set to null once a drag starts. The next ACTION_DOWN sets it again before any move reads it.
     */
    private var lastX: Float? = 0f
    private var isDragging = false
    private var listener: Listener? = null

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        handleTouch(e) { super.onInterceptTouchEvent(it) }
        return isDragging
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) {
            listener?.onTouchUp()
        }
        // touches lost to parent, we should also cancel the existing touches for inner list
        if (isDragging) {
            if (ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL) {
                isDragging = false
                requestDisallowInterceptTouchEvent(false)
                // The copy is changed to ACTION_CANCEL, handed out and then recycled, so the
                // listener must not keep it after the call.
                MotionEvent.obtain(ev)?.apply {
                    action = MotionEvent.ACTION_CANCEL
                    listener?.onCancelEvent(this)
                    recycle()
                }
            }
            return super.onTouchEvent(ev)
        } else {
            handleTouch(ev) { super.onTouchEvent(it) }
            // Down and move return true so this view keeps getting the gesture before a drag
            // starts. A move still under the slop is not passed to super at all, yet it is
            // reported as consumed.
            return ev?.action == MotionEvent.ACTION_DOWN || ev?.action == MotionEvent.ACTION_MOVE
        }
    }

    private fun handleTouch(event: MotionEvent?, action: (ev: MotionEvent?) -> Unit) {

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                val copiedEvent = MotionEvent.obtain(event)
                lastX = copiedEvent.x
                copiedEvent.recycle()
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x - lastX!!
                // Only horizontal distance counts. With a slop of 16, a move from x=100 to x=117
                // starts a drag, but a move to x=110 does not.
                if (Math.abs(deltaX) > touchSlop) {
                    requestDisallowInterceptTouchEvent(true)
                    isDragging = true
                    // only update this before intercepting
                    this.lastX = null
                    action(event)
                }
                return
            }
        }
        action(event)
    }

    fun setupListener(listener: Listener) {
        this.listener = listener
    }
}
