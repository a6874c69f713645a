package jalraren

import androidx.fragment.app.Fragment
import app.ui.sheet.BaseBottomSheetDialogFragment

/**
 * The bottom sheet base JalraRenHostFragment names and the tree doesn't hold: the app's
 * [BaseBottomSheetDialogFragment], whose initial child fragment this calls the sheet's content.
 */
abstract class BaseJalraRenFragment : BaseBottomSheetDialogFragment() {

    /** The fragment the sheet shows first, in its fragment container. */
    abstract fun createContentFragment(): Fragment

    final override fun createInitialFragment(): Fragment = createContentFragment()

    /** Closes the sheet, also after its state was saved. */
    fun dismissSheet() = dismissAllowingStateLoss()
}
