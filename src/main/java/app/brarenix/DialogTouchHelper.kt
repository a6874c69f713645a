/*
 * Turns a press held for 400 ms into a dialog shown at the touch point, then cancels the ongoing
 * gesture for the view's normal handling.
 */
package app.brarenix

import android.graphics.Point
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP

object DialogTouchHelper {

    fun handleTouchEvent(
        component: DataBindableView,
        event: MotionEvent?,
        onCallSuper: (MotionEvent?) -> Boolean
    ): Boolean {
        // After the dialog has opened, the next event is replaced by a cancel copy so the
        // underlying handler abandons the gesture; the flag is cleared so this happens once.
        val localEvent = if (component.shouldShowDialog) {
            component.shouldShowDialog = false
            MotionEvent.obtain(event).apply {
                action = ACTION_CANCEL
            }
        } else {
            event
        }
        when (event?.action) {
            ACTION_DOWN -> event?.let { downEvent ->
                val downCopy = MotionEvent.obtain(downEvent)
                component.dialogHandler.postDelayed({
                    showDialogAtTouch(downCopy, component)
                    downCopy.recycle()
                }, 400)
            }
            ACTION_UP, ACTION_CANCEL -> {
                // Lifting or cancelling before 400 ms removes the pending dialog post, so a quick
                // tap never shows the dialog.
                component.dialogHandler.removeCallbacksAndMessages(null)
                component.shouldShowDialog = false
            }
        }
        val notCancelled = localEvent != null && localEvent.action != ACTION_CANCEL
        return onCallSuper(localEvent) || notCancelled
    }

    private fun showDialogAtTouch(event: MotionEvent, component: DataBindableView) {
        component.showDialog(Point(event.x.toInt(), event.y.toInt()))
        component.shouldShowDialog = true
    }
}
