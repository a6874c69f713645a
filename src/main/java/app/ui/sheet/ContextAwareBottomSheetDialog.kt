package app.ui.sheet

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet dialog fragment that exposes its unwrapped context.
 */
abstract class ContextAwareBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Get the unwrapped context: the activity that a fragment's context wrapper holds. A sheet whose context is the
     * activity itself keeps it (its base context has no window token for the dialog).
     */
    fun getUnwrappedContext(): Context? = (context?.takeUnless { it is Activity } as? ContextWrapper)?.baseContext ?: context

    /**
     * Throws NullPointerException while the fragment has no context, for example before attach or
     * after detach.
     */
    fun requireUnwrappedContext(): Context = getUnwrappedContext()!!
}
