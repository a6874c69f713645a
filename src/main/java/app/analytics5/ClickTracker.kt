package app.analytics5

import android.view.View
import android.view.ViewParent
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.brarenix.DataBindable
import com.google.android.material.button.MaterialButton
import java.util.Calendar

/**
 * Builds a view path from the DataBindable parents below the nearest RecyclerView,
 * falling back to the view's own class name.
 */
fun getViewPath(view: View): String {
    val parts = mutableListOf<String>()
    var current: ViewParent? = view.parent
    var depth = 0
    val maxDepth = 15

    // Stops at the nearest RecyclerView, at the top of the hierarchy, or after 16 parents (depth 0
    // through 15), whichever comes first.
    while (depth <= maxDepth && current != null && current !is RecyclerView) {
        depth++
        if (current is DataBindable) {
            parts.add(current::class.java.simpleName)
        }
        current = current.parent
    }

    // Names are joined nearest parent first. With no DataBindable parent in range, the clicked
    // view's own class name is used, so the path is never empty.
    return parts.joinToString(":").takeIf { it.isNotEmpty() } ?: view::class.java.simpleName
}

/**
 * Track a click event using EventQueueTracker via Tracker.
 * @param view The clicked view
 * @param viewTag The view tag for analytics
 */
fun trackClick(view: View, viewTag: String, verifiedClick: Boolean = false) {
    val viewPath = getViewPath(view)
    val event = EventTracker.ViewClickEvent(viewTag, viewPath, verifiedClick)
    Tracker.getEventQueue(view.context).logViewClick(event)
}

/**
 * Sets a debounced click listener that tracks analytics
 * Uses Tracker.isVerboseOn() to determine debounce delay
 */
fun View.setDebouncedClickListener(viewTag: () -> String?, listener: ((View) -> Unit)?) {
    applyClickListener(this, verifiedClick = false, viewTag, listener)
}

/**
 * The same call with the view as the first argument, as callers inside a view write it.
 */
@JvmName("setDebouncedClickListenerOn")
fun setDebouncedClickListener(view: View, viewTag: () -> String?, listener: ((View) -> Unit)?) =
    view.setDebouncedClickListener(viewTag, listener)

private fun applyClickListener(
    view: View,
    verifiedClick: Boolean,
    viewTag: () -> String?,
    listener: ((View) -> Unit)?
) {
    if (listener != null) {
        view.setOnClickListener(object : View.OnClickListener {
            // Starts at listener creation, so a click within the debounce window right after setup
            // is ignored.
            private var lastClickTime = Calendar.getInstance()

            override fun onClick(v: View?) {
                v ?: return
                val tag = viewTag
                fun clickDelayMillis(view: View?): Int {
                    // Toggle buttons are not debounced
                    if (view is ToggleButton) {
                        return 0
                    }
                    if (Tracker.isVerboseOn()) {
                        return 0
                    }
                    return 500
                }

                val currentClickTime = Calendar.getInstance()
                // The comparison is strictly greater, so with a 500 ms delay a click exactly 500
                // ms after the last accepted one is dropped. Dropped clicks never move
                // lastClickTime.
                val sinceLastClick = currentClickTime.timeInMillis - lastClickTime.timeInMillis
                val debounce = clickDelayMillis(v)
                if (sinceLastClick > debounce) {
                    lastClickTime = currentClickTime
                    // A null tag skips tracking but still runs the listener.
                    tag()?.let {
                        trackClick(v, it, verifiedClick)
                    }

                    listener(v)
                } else if (v is MaterialButton) {
                    if (v.isCheckable) {
                        // Ignored click: flip the checked state back
                        v.setChecked(!v.isChecked())
                    }
                }
            }
        })
    } else {
        // Passing a null listener clears any earlier listener, debounced or not.
        view.setOnClickListener(null)
    }
}

/**
 * The same calls for callers that name the file: ClickTracker.setDebouncedClickListener(view, ...).
 */
object ClickTracker {
    fun setDebouncedClickListener(view: View, viewTag: () -> String?, listener: ((View) -> Unit)?) =
        view.setDebouncedClickListener(viewTag, listener)

    fun clickDebounceDecorator(view: View, viewTag: () -> String?, listener: ((View) -> Unit)?) =
        view.setDebouncedClickListener(viewTag, listener)

    fun setTrackedClickListener(view: View, viewTag: () -> String?, listener: ((View) -> Unit)?) =
        view.setDebouncedClickListener(viewTag, listener)

    fun trackClick(view: View, tag: String, verifiedClick: Boolean = false) =
        app.analytics5.trackClick(view, tag, verifiedClick)
}
