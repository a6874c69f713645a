package app.composer.common

import android.view.MotionEvent

/**
 * A composer screen that hosts pickers (photo, location, account) over its own content.
 */
interface PickerHost {
    /**
     * Told of touches on the screen and of the app going to the background while a picker may be
     * open; a listener overrides only what it uses.
     */
    interface PickerListener {
        fun onTouchEvent(event: MotionEvent?) {}

        fun onEnterBackground() {}
    }
}
