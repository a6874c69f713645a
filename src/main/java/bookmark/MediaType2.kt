package bookmark

import app.fragment2.ContextFragment
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import ui.menu.MenuActionListener
import ui.menu.MenuBarHelper

/**
 * The base BookmarkFragment2 names and the tree doesn't hold: a screen with a menu bar, which it
 * fills and toggles through the shared [MenuBarHelper].
 */
abstract class MediaType2 : ContextFragment(), MenuActionListener {

    /** Selects [menuId] in the menu bar, or clears it when it is the selected one. */
    fun toggleMenu(menuId: String) = MenuBarHelper.toggleMenu(this, menuId)

    /** Shows [menus] in the menu bar, with [filterButton] beside them when given. */
    fun showMenu(menus: List<BaseMenuData>, filterButton: MenuBarView.Data.FilterButton?) =
        MenuBarHelper.bindMenus(this, menus, filterButton)
}
