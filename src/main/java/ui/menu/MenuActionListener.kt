package ui.menu

import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView

/**
 * A screen with a menu bar over its tabs: it keeps the selected and initial menu ids, and shows
 * what a picked menu asks for.
 */
interface MenuActionListener : MenuBarView.MenuBarListener {
    fun getPrefixViewTag(): String

    fun getMenuBar(): MenuBarView

    fun isFilterEnabled(): Boolean

    fun getSelectedMenuId(): String?

    fun setSelectedMenuId(id: String?)

    fun getInitialMenuId(): String?

    fun setInitialMenuId(initialMenuId: String?)

    fun notifyMenuSelected(menuId: String)

    fun onMenuItemClicked(id: String)

    fun onMenuOpened(menuId: String)

    fun showCategoryMenu(menuId: String)

    fun showMenuNotFound(menuId: String)

    /**
     * A picked menu becomes the selected one (its chip marked in the bar), and the screen is told of it.
     */
    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        setSelectedMenuId(menuId)
        getMenuBar().selectMenu(menuId)
        notifyMenuSelected(menuId)
    }

    fun onMenuItemSelected(menuId: String, menuName: String, statTarget: String) =
        onItemSelected(menuId, menuName, statTarget)

    /** A toggled-on menu becomes the selected one, and the screen is told of it. */
    fun addMenu(menuId: String) {
        setSelectedMenuId(menuId)
        notifyMenuSelected(menuId)
    }

    /** A toggled-off menu leaves no menu selected. */
    fun removeMenu(menuId: String) {
        if (getSelectedMenuId() == menuId) setSelectedMenuId(null)
    }

    /** Screens that react to a removed menu override this. */
    fun notifyMenuRemoved(menuId: String) {}

    /** A menu toggled before the bar is initialized is kept as the initial one that bindMenus selects. */
    fun setExpandedMenu(menuId: String?) = setInitialMenuId(menuId)

    /** A menu tapped in the bar, or named by a link, is toggled through [MenuBarHelper]. */
    fun onMenuSelected(menuId: String) = MenuBarHelper.toggleMenu(this, menuId)

    override fun onTabClick(id: String) = onMenuSelected(id)

    /** A group's chip opens the sheet of the group's menus (a category sheet), where one is picked. */
    override fun onTabClick2(id: String) = showCategoryMenu(id)

    /** Screens with a filter button override this. */
    override fun onFilterClicked(id: String) {}
}
