package app.brarenix

import android.graphics.Point
import android.os.Handler
import android.view.MotionEvent

/**
 * A view that opens its option dialog on a long press: DialogTouchHelper posts [showDialog] on
 * [dialogHandler] and cancels the gesture once the dialog is up.
 */
interface DataBindableView {
    val dialogHandler: Handler
    var shouldShowDialog: Boolean

    fun showDialog(touchPosition: Point)

    fun handleTouchEvent(event: MotionEvent?, onCallSuper: (MotionEvent?) -> Boolean): Boolean =
        DialogTouchHelper.handleTouchEvent(this, event, onCallSuper)
}
