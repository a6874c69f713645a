package app.homemenu.item

import app.brarenix.ViewData
import com.meltatra.longtunman.common.feed.view.homeMenus.view.FeedHomeMenuItemView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.HomeMenuButtonView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.HomeMenuPodcastView
import pm.ListItemModel

/**
 * One entry of the home feed's menu bar: a list row (id, the menu adapter's view type, the data its
 * view binds) under the name the menu presenter gives it.
 */
typealias HomeMenuItem = ListItemModel

/**
 * This entry with its menu button shown selected or not. A loading placeholder has no selection
 * and keeps its data.
 */
fun HomeMenuItem.withSelected(selected: Boolean): HomeMenuItem {
    val selectedData: ViewData = when (val menuData = data) {
        is HomeMenuButtonView.Data -> menuData.copy(isSelect = selected)
        is HomeMenuPodcastView.Data -> menuData.copy(isSelect = selected)
        is FeedHomeMenuItemView.Data -> menuData.copy(isSelect = selected)
        else -> menuData
    }
    return copy(data = selectedData)
}
