package menu.explore

import app.repository.ItemCacheRepository
import com.meltatra.longtunman.feature.menu.menuList.view.MenuListItemView
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import fi0.p_2
import menu.search.MenuSearchViewModel

class ExploreMenuViewModel(private val exploreMenusManager: ItemCacheRepository) :
    MenuSearchViewModel() {

    override fun fetchMenus(): p_2<List<MenuListItemView.MenuItemData>> =
        exploreMenusManager.fetchItems().subscribeOn(aj0.a_2.b()).observeOn(
            hi0.a_2.a())
            .map { result ->
                val currentList = mutableListOf<MenuListItemView.MenuItemData>()
                currentList.addAll(
                    result.result.map {
                        // Every item is built with no icon tint, as expandable and exploring.
                        MenuListItemView.MenuItemData(
                            menuViewData = MenuViewData.NotSupportLocalizationData(
                                id = it.id,
                                name = it.name,
                                icon = it.icon,
                                iconTint = null,
                                expandable = true,
                                isSelected = isSelectedCategory(it.id),
                                isExploring = true,
                                statTarget = "::NoStatTarget::"
                            ),
                            statTarget = "::NoStatTarget::"
                        )
                    }
                )
                // An empty result gives an empty list rather than an error.
                currentList
            }
}
