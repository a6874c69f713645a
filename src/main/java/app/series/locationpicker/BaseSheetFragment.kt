package app.series.locationpicker

import android.content.Context
import app.di.FragmentInjection
import app.ui.sheet.BaseBottomSheetDialogFragment

/**
 * LocationPickerFragment's base in the place of the one Hilt generates: the sheet, injected by the app's component as
 * it attaches (its sheet fields and its error dialog).
 */
abstract class BaseSheetFragment : BaseBottomSheetDialogFragment() {
    private val injection = FragmentInjection(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (injection.componentToInject() as LocationPickerFragmentInjector?)?.inject(this as LocationPickerFragment)
    }
}

/** What LocationPickerFragment's base casts the app's component to. */
interface LocationPickerFragmentInjector {
    fun inject(target: LocationPickerFragment)
}
