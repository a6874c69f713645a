package category.handler

import com.meltatra.longtunman.feature.menu.menuList.view.MenuListItemView

/**
 * What a category picker does with its menu rows: a tapped category (the row's id, name and stat
 * target) and the list's own action.
 */
interface ActionHandler : MenuListItemView.MenuItemListener {
    fun onMenuClick(menuId: String, menuName: String, statTarget: String)

    fun onListAction()

    override fun onItemSelected(id: String, title: String, statTarget: String) = onMenuClick(id, title, statTarget)
}
