/*
 * Keeps a menu bar and a MenuActionListener's selection state in step. bindMenus fills the bar and
 * picks a selection, toggleMenu adds or removes a menu once the bar is ready, and selectMenu sets
 * a single selection.
 */
package ui.menu

import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData

object MenuBarHelper {

    fun bindMenus(listener: MenuActionListener, menus: List<BaseMenuData>, filterButton: MenuBarView.Data.FilterButton?) {
        listener.getMenuBar().initMenus(
            listener.getPrefixViewTag(), listener.isFilterEnabled(), menus, filterButton
        )
        val preselected = listener.getInitialMenuId()
        // An initial id wins; otherwise an earlier selection is kept, and only when there is none
        // does the first menu's default id become selected. An empty list leaves nothing selected.
        if (preselected != null) {
            listener.setSelectedMenuId(preselected)
        } else if (listener.getSelectedMenuId() == null) {
            menus.firstOrNull()?.let {
                listener.setSelectedMenuId(it.defaultMenuData.id)
            }
        }
        // The bar marks the selected menu's chip.
        listener.getSelectedMenuId()?.let { listener.getMenuBar().selectMenu(it) }
    }

    fun toggleMenu(listener: MenuActionListener, menuId: String) {
        if (listener.getMenuBar().isInitialized()) {
            val deselect = listener.getMenuBar().selectMenu(menuId)
            // A true result from selectMenu is treated as deselection, so the menu is removed and
            // the listener is notified.
            if (deselect) {
                listener.removeMenu(menuId)
                listener.notifyMenuRemoved(menuId)
            } else {
                listener.addMenu(menuId)
            }
            listener.setExpandedMenu(null)
        } else {
            // Before the bar is initialized, the id is only remembered as expanded, and nothing is
            // added or removed.
            listener.setExpandedMenu(menuId)
        }
    }

    fun selectMenu(listener: MenuActionListener, menuId: String, menuName: String, statTarget: String) {
        listener.setSelectedMenuId(menuId)
        listener.getMenuBar().selectMenu(menuId)
    }
}
