package app.ui.sheet

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.view.input.BusinessUtil
import app.view.input.PendingCursor
import app.view.input.WindowHelper

/**
 * Base class for dialog fragment that supports edge-to-edge.
 */
abstract class BaseInsetsDialogFragment : DialogFragment() {

    /**
     * Implements to opt-out of applying window insets padding.
     */
    open fun shouldApplyInsets() = true

    /**
     * Get the unwrapped context.
     */
    fun getUnwrappedContext(): Context? = (context as? ContextWrapper)?.baseContext ?: context

    /**
     * Throws NullPointerException while the fragment has no context.
     */
    fun requireUnwrappedContext(): Context = getUnwrappedContext()!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window draws behind the system bars, and the insets listener adds the padding back.
        // With no window, this step is skipped.
        dialog.window?.let { WindowHelper.setDecorFitsSystemWindows(it, false) }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses returning false get no inset padding at all.
        if (shouldApplyInsets()) {
            // System bar and keyboard insets are merged into one padding. Returning CONSUMED keeps
            // child views from receiving them again.
            BusinessUtil.setOnApplyWindowInsetsListener(view) { view, insets ->
                val sysBars = insets.getInsets(PendingCursor.Type.systemBars() or PendingCursor.Type.ime())
                // Apply the insets paddings to the view.
                view.setPadding(sysBars.left, sysBars.top, sysBars.right, sysBars.bottom)

                // Return CONSUMED if you don't want the window insets to keep being
                // passed down to descendant views.
                PendingCursor.CONSUMED
            }
        }
    }
}
