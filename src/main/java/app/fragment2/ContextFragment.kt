package app.fragment2

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment

abstract class ContextFragment : Fragment() {
    override fun getContext(): Context? =
        super.getContext()

    // Prefers the base context when the fragment's context is a wrapper.
    fun unwrapContext(): Context? =
        ((context as? ContextWrapper)?.baseContext ?: context)

    /**
     * Throws NullPointerException when the fragment is not attached, because both contexts are
     * then null.
     */
    fun requireUnwrappedContext(): Context =
        unwrapContext()!!
}
