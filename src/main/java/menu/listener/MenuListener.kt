package menu.listener

import com.meltatra.longtunman.feature.menu.menuList.view.MenuListItemView

/**
 * The listener a menu list hands to its rows: the menu row's own listener.
 */
typealias MenuListener = MenuListItemView.MenuItemListener
