package app.fragment

import androidx.fragment.app.Fragment
import app.ui.sheet.BaseBottomSheetDialogFragment

/**
 * Base of the sheets that page through child fragments under a header with a back control: the
 * first page comes from [createFragment], and [goBack] steps back one page, closing the sheet from
 * its first page (or at once where back is off).
 */
abstract class BaseFragment : BaseBottomSheetDialogFragment() {

    /** Whether the back control steps back through the pages rather than closing the sheet. */
    open fun isBackEnabled(): Boolean = false

    /** The sheet's first page. */
    abstract fun createFragment(): Fragment

    final override fun createInitialFragment(): Fragment = createFragment()

    protected fun goBack() {
        if (isBackEnabled()) popChildFragmentOrDismiss() else dismiss()
    }
}
