/*
 * A modal, non-cancelable processing dialog that stays visible for at least a given minimum time.
 * show records the start time and minimum, then displays the dialog. dismiss hides it at once if
 * the minimum has passed, or otherwise schedules hiding for the remaining time. The callback runs
 * right after hiding, and both timing values are then reset to zero.
 */
package co.solvilix.android.threeds.challenge

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import co.solvilix.android.threeds.R

internal class ProgressView private constructor(
    private val activity: Activity,
    val logo: Bitmap? = null
) : AppCompatDialog(
    activity,
    R.style.ProcessingDialog
) {

    /**
     * Resolved on first use, which happens in onCreate after setContentView has inflated the
     * layout.
     */
    private val logoImageView: ImageView by lazy { findViewById<ImageView>(R.id.ds_logo_image)!! }
    private var startedShowTime: Long = 0L
    private var currentMinimumShowTime: Long = 0L

    companion object {
        /**
         * No logo is passed here, so instances made through this factory always hide the logo
         * image.
         */
        fun newInstance(activity: Activity) = ProgressView(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.progress_view_layout)
        // Back presses and outside touches cannot close the dialog.
        setCancelable(false)
        setOwnerActivity(activity)
        if (logo != null) {
            logoImageView.visibility = View.VISIBLE
            logoImageView.setImageBitmap(logo)
        } else {
            logoImageView.visibility = View.GONE
        }
    }

    fun show(minimumShowTime: Long) {
        // Calling this while the dialog is already showing restarts the timer with the new
        // minimum.
        currentMinimumShowTime = minimumShowTime
        startedShowTime = System.currentTimeMillis()
        if (!isShowing) show()
    }

    fun dismiss(onDismissed: () -> Unit) {
        // When the dialog is not showing, this returns without running onDismissed.
        if (!isShowing) return
        val elapsedTime = System.currentTimeMillis() - startedShowTime
        // Keep the dialog visible for at least the minimum show time
        if (elapsedTime <= currentMinimumShowTime) {
            val timeLeftToFinish = currentMinimumShowTime - elapsedTime
            Handler().postDelayed({
                // If no owner activity is set, the posted block does nothing, so the dialog stays
                // up and the callback never runs.
                ownerActivity?.runOnUiThread {
                    dismiss()
                    resetTimes()
                    onDismissed()
                }
            }, timeLeftToFinish)
        } else {
            dismiss()
            resetTimes()
            onDismissed()
        }
    }

    private fun resetTimes() {
        currentMinimumShowTime = 0L
        startedShowTime = currentMinimumShowTime
    }
}
