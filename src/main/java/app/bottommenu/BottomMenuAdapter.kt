/*
 * Builds the view holders for a bottom menu sheet list on top of DiffListAdapter, which receives
 * the executors and the selection listener. The integer view type picks a ViewType, and each
 * type's menu view is wrapped in a FooterViewHolder.
 */
package app.bottommenu

import android.view.ViewGroup
import app.adapter3.DiffListAdapter
import app.executor2.AppExecutors
import app.menu.MenuSelectionListener
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view.BottomSheetMenuGroupView
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view.BottomSheetMenuView

class BottomMenuAdapter : DiffListAdapter {
    enum class ViewType {
        SHORTCUT_MENUS,
        MENU,
    }

    constructor(appExecutors: AppExecutors, listener: MenuSelectionListener?) : super(appExecutors, listener)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // viewType is read as an ordinal, so 0 is SHORTCUT_MENUS and 1 is MENU. Reordering the
        // enum swaps them, and any other value throws.
        return when (ViewType.entries[viewType]) {
            ViewType.MENU -> FooterViewHolder(BottomSheetMenuView(context))
            ViewType.SHORTCUT_MENUS -> FooterViewHolder(BottomSheetMenuGroupView(context))
        }
    }
}
