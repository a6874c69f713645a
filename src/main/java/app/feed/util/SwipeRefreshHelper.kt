/*
 * Connects a pull-to-refresh layout's gesture to a reload callback, and lets callers end the
 * spinner later. The layout is held only weakly.
 */
package app.feed.util

import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.lang.ref.WeakReference

/**
 * Wires a SwipeRefreshLayout to a reload callback.
 * */
class SwipeRefreshHelper(swipeRefreshLayout: SwipeRefreshLayout, reloadFunc: () -> Unit) {
    /**
     * A weak reference keeps this helper from holding the view alive. Once the view is collected,
     * stopRefreshing does nothing.
     */
    private val layoutRef: WeakReference<SwipeRefreshLayout?>
    private var touchMoved = false

    init {
        layoutRef = WeakReference(swipeRefreshLayout)
        bindListeners(swipeRefreshLayout, reloadFunc)
    }

    private fun bindListeners(refresher: SwipeRefreshLayout, reload: () -> Unit) {
        refresher.setOnRefreshListener { reload.invoke() }
        refresher.setOnDragListener { _, _ -> false }
        // Records whether a move happened since the last finger lift. Returning false leaves every
        // event to the layout's own handling.
        refresher.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> { touchMoved = false }
                MotionEvent.ACTION_MOVE -> { if (!touchMoved) touchMoved = true }
            }
            false
        }
    }

    fun stopRefreshing() {
        if (layoutRef.get()?.isRefreshing == true) {
            layoutRef.get()?.isRefreshing = false
        }
    }
}
