package menu.category

import app.paging.RangeResult
import app.repository.CachedItemRepository
import app.feed12.QuestionMenuFragment
import com.meltatra.longtunman.feature.menu.menuList.view.MenuListItemView.MenuItemData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import menu.search.MenuSearchViewModel

class MenuCategoryProvider(
    private val categoryManager: CachedItemRepository
) : MenuSearchViewModel() {

    override fun fetchMenus(): fi0.p_2<List<MenuItemData>> =
        categoryManager.fetchOtherItems()
            .subscribeOn(aj0.a_2.b())
            .observeOn(hi0.a_2.a())
            .map { result ->
                mapResponseToMenuItems(result)
            }

    private fun mapResponseToMenuItems(queryResult: RangeResult<QuestionMenuFragment>) =
        mutableListOf<MenuItemData>().apply {
            // The index is ignored, so one item is produced per result, in order. An empty result
            // gives an empty list.
            addAll(queryResult.result.mapIndexed { _, result ->
                MenuViewData.NotSupportLocalizationData(
                    menuId = result.id,
                    menuTitle = result.name,
                    icon = result.icon,
                    countNumber = null,
                    isNotBadgeCount = true,
                    isSelected = isSelectedCategory(result.id),
                    isNeedHiddenTopBorder = true,
                    statRequestSource = "::NoStatTarget::"
                )
            }.map { data ->
                MenuItemData(
                    data = data,
                    statTargetName = "::NoStatTarget::"
                )
            })
        }
}
