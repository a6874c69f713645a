package timemachine

import androidx.fragment.app.Fragment
import app.di.InjectedSheet
import app.ui.sheet.BaseBottomSheetDialogFragment

/**
 * The bottom sheet base of the time machine: the app's [BaseBottomSheetDialogFragment] (injected as an [InjectedSheet]), whose
 * initial child fragment this calls the sheet's content, and whose ready child it reports as added.
 */
abstract class BaseBottomSheet : InjectedSheet() {

    /** The fragment the sheet shows first, in its fragment container. */
    abstract fun createContent(): Fragment

    /** Told the sheet's first child fragment whenever the child back stack changes. */
    open fun onChildFragmentAdded(fragment: Fragment) {}

    final override fun createInitialFragment(): Fragment = createContent()

    final override fun onInitialFragmentReady(fragment: Fragment) = onChildFragmentAdded(fragment)
}
