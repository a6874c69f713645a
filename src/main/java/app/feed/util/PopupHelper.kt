/*
 * Shows or hides a ZoomPopup for a target view through one static entry point. When shouldShow is
 * true, it builds and shows a popup on targetView and forwards clicks and zoom-end to the optional
 * callbacks. Otherwise it hides the popup for that view.
 */
package app.feed.util

import android.app.Activity
import android.view.View
import app.zoom.ZoomCallbacks
import app.zoom.ZoomPopup

internal abstract class PopupHelper {
    companion object {
        fun showPopup(
            activity: Activity,
            targetView: View,
            shouldShow: Boolean,
            onClick: ((View) -> Unit)?,
            setOnDismissCallback: (() -> Unit)? = null
        ) {
            if (shouldShow) {
                ZoomPopup.Builder(activity)
                    .target(targetView)
                    .withFlag(false)
                    .callback(object : ZoomCallbacks {
                        override fun onZoomStart(view: View) {}

                        // The optional dismiss callback fires when zooming ends. onZoomStart does
                        // nothing.
                        override fun onZoomEnd(view: View) {
                            setOnDismissCallback?.invoke()
                        }
                    })
                    .setOnClick { view ->
                        onClick?.invoke(view)
                    }
                    .show()
            } else {
                ZoomPopup.hide(targetView)
            }
        }
    }
}
