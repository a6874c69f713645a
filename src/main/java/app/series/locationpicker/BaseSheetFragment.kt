package app.series.locationpicker

import android.content.Context
import app.ui.sheet.BaseBottomSheetDialogFragment
import managers.FragmentComponentManager

/**
 * LocationPickerFragment's base in the place of the one Hilt generates: the sheet, injected by the app's component as
 * it attaches (its sheet fields and its error dialog).
 */
abstract class BaseSheetFragment : BaseBottomSheetDialogFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as LocationPickerFragmentInjector).inject(this as LocationPickerFragment)
        }
    }
}

/** What LocationPickerFragment's base casts the app's component to. */
interface LocationPickerFragmentInjector {
    fun inject(target: LocationPickerFragment)
}
