/*
 * Alias for the menu list item listener; it adds no members.
 */
package app.menu2;

import com.meltatra.longtunman.feature.menu.menuList.view.MenuListItemView;

public interface MenuListListener extends MenuListItemView.MenuItemListener {
}
