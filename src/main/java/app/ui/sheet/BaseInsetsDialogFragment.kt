package app.ui.sheet

import android.app.Dialog
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowCompat

/**
 * Base class for dialog fragment that supports edge-to-edge.
 */
abstract class BaseInsetsDialogFragment : DialogFragment() {

    /**
     * Implements to opt-out of applying window insets padding.
     */
    open fun shouldApplyInsets() = true

    /**
     * Get the unwrapped context: the activity that a fragment's context wrapper holds. A fragment whose context is the
     * activity itself keeps it (its base context has no theme).
     */
    fun getUnwrappedContext(): Context? = (context?.takeUnless { it is Activity } as? ContextWrapper)?.baseContext ?: context

    /**
     * Throws NullPointerException while the fragment has no context.
     */
    fun requireUnwrappedContext(): Context = getUnwrappedContext()!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window draws behind the system bars, and the insets listener adds the padding back.
        // With no window, this step is skipped.
        dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses returning false get no inset padding at all.
        if (shouldApplyInsets()) {
            // System bar and keyboard insets are merged into one padding. Returning CONSUMED keeps
            // child views from receiving them again.
            ViewCompat.setOnApplyWindowInsetsListener(view) { view, insets ->
                val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
                // Apply the insets paddings to the view.
                view.setPadding(sysBars.left, sysBars.top, sysBars.right, sysBars.bottom)

                // Return CONSUMED if you don't want the window insets to keep being
                // passed down to descendant views.
                WindowInsetsCompat.CONSUMED
            }
        }
    }
}
