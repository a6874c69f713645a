package app.ui.sheet

import android.content.Context
import android.content.ContextWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet dialog fragment that exposes its unwrapped context.
 */
abstract class ContextAwareBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Get the unwrapped context.
     */
    fun getUnwrappedContext(): Context? = (context as? ContextWrapper)?.baseContext ?: context

    /**
     * Throws NullPointerException while the fragment has no context, for example before attach or
     * after detach.
     */
    fun requireUnwrappedContext(): Context = getUnwrappedContext()!!
}
