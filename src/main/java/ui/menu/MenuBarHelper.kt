package ui.menu

import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData

object MenuBarHelper {

    fun bindMenus(listener: MenuActionListener, menus: List<BaseMenuData>, filterButton: MenuBarView.Data.FilterButton?) {
        listener.menuBarView().initMenus(
            listener.getPrefixViewTag(), listener.isFilterVisible, menus, filterButton
        )
        // A pending id always wins. Otherwise an existing selection is kept, and only when none
        // exists does the first menu's default apply. An empty menu list leaves it null.
        val preselected = listener.pendingMenuId
        if (preselected != null) {
            listener.currentMenuId = preselected
        } else if (listener.currentMenuId == null) {
            menus.firstOrNull()?.let {
                listener.currentMenuId = it.getDefaultMenuData().id
            }
        }
    }

    fun toggleMenu(listener: MenuActionListener, menuId: String) {
        // Before the bar is initialized the id is only recorded as expanded, not toggled.
        if (listener.menuBarView().isInitialized()) {
            val deselect = listener.menuBarView().selectMenu(menuId)
            // A true result means the menu was deselected, so it is removed and the removal
            // reported.
            if (deselect) {
                listener.removeMenu(menuId)
                listener.notifyMenuRemoved(menuId)
            } else {
                listener.addMenu(menuId)
            }
            listener.setExpandedMenu(null)
        } else {
            listener.setExpandedMenu(menuId)
        }
    }

    fun selectMenu(listener: MenuActionListener, menuId: String, menuName: String, statTarget: String) {
        listener.currentMenuId = menuId
    }
}
