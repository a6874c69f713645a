/*
 * Creates row holders for a menu list managed by DaoListManager, wrapping either an empty-state
 * view or a menu item view in a FooterViewHolder.
 */
package menu.list

import android.view.ViewGroup
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.menu.menuList.view.MenuListItemView
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import menu.listener.MenuListener

class MenuAdapter(appExecutors: AppExecutors, listener: MenuListener?) : DaoListManager(appExecutors, listener) {

    enum class MenuViewType {
        EMPTY,
        MENU
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // The view type is read as an enum ordinal: 0 gives EMPTY, 1 gives MENU, and any other
        // value throws an index exception.
        return when (MenuViewType.entries[viewType]) {
            MenuViewType.EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
            MenuViewType.MENU -> FooterViewHolder(MenuListItemView(context))
        }
    }

}
