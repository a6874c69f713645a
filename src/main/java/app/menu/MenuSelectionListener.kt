package app.menu

import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view.BottomSheetMenuGroupView
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view.BottomSheetMenuView

/**
 * The host of the bottom-sheet menu list. BottomMenuAdapter hands it to each row and shortcut row;
 * the type ordinal of the item clicked reaches the host as the selection's request code.
 */
interface MenuSelectionListener : BottomSheetMenuView.MenuClickListener, BottomSheetMenuGroupView.GroupClickListener {
    fun onMenuItemSelected(requestCode: Int)

    override fun onItemClick(itemTypeOrdinal: Int) = onMenuItemSelected(itemTypeOrdinal)
}
