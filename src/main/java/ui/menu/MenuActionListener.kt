package ui.menu

import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView

/**
 * A screen with a menu bar over its tabs: it keeps the selected and initial menu ids, and shows
 * what a picked menu asks for.
 */
interface MenuActionListener {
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
     * A picked menu becomes the selected one, and the screen is told of it.
     */
    fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        setSelectedMenuId(menuId)
        notifyMenuSelected(menuId)
    }

    fun onMenuItemSelected(menuId: String, menuName: String, statTarget: String) =
        onItemSelected(menuId, menuName, statTarget)
}
