package bookmark

import app.di.InjectedFragment
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import ui.menu.MenuActionListener
import ui.menu.MenuBarHelper

/**
 * The base BookmarkFragment2 names and the tree doesn't hold: a screen with a menu bar, which it
 * fills and toggles through the shared [MenuBarHelper]. The screen keeps the selected menu as its
 * current one and a menu picked before the bar was filled as its previous one.
 */
abstract class MediaType2 : InjectedFragment(), MenuActionListener {

    abstract fun getCurrentMenuId(): String?

    abstract fun setCurrentMenuId(menuId: String?)

    abstract fun getPreviousMenuId(): String?

    abstract fun setPreviousMenuId(menuId: String?)

    abstract fun isMenuEnabled(): Boolean

    abstract fun showNotFoundError(menuId: String)

    /** A menu item tapped in an opened menu. */
    abstract fun onMenuTapped(id: String)

    /** A menu toggled off in the bar. */
    abstract fun onMenuDeselected(menuId: String)

    /** A menu opened from the bar closed again. */
    abstract fun onMenuDismissed(menuId: String)

    override fun getSelectedMenuId(): String? = getCurrentMenuId()

    override fun setSelectedMenuId(id: String?) = setCurrentMenuId(id)

    override fun getInitialMenuId(): String? = getPreviousMenuId()

    override fun setInitialMenuId(initialMenuId: String?) = setPreviousMenuId(initialMenuId)

    override fun isFilterEnabled(): Boolean = isMenuEnabled()

    /** A menu toggled on in the bar is shown the way a tapped one is. */
    override fun notifyMenuSelected(menuId: String) = onMenuSelected(menuId)

    override fun notifyMenuRemoved(menuId: String) = onMenuDeselected(menuId)

    override fun onMenuItemClicked(id: String) = onMenuTapped(id)

    /** Opening a menu changes no selection. */
    override fun onMenuOpened(menuId: String) {}

    override fun showCategoryMenu(menuId: String) = onMenuSelected(menuId)

    override fun showMenuNotFound(menuId: String) = showNotFoundError(menuId)

    /** Selects [menuId] in the menu bar, or clears it when it is the selected one. */
    fun toggleMenu(menuId: String) = MenuBarHelper.toggleMenu(this, menuId)

    /** Shows [menus] in the menu bar, with [filterButton] beside them when given. */
    fun showMenu(menus: List<BaseMenuData>, filterButton: MenuBarView.Data.FilterButton?) =
        MenuBarHelper.bindMenus(this, menus, filterButton)
}
