package app.sheet

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A bottom sheet whose child list has loaded (CategoryMenuSheetFragment) grows with it: the sheet's
 * container is laid out again so the sheet's behavior measures the new height.
 */
fun handleListLoaded(sheet: DialogFragment) {
    (sheet.view?.parent as? View)?.requestLayout()
}
