/*
 * Turns the menus fetched by ExploreMenusManager into MenuListItem entries for a category menu
 * list. The fetch is subscribed on the IO scheduler, and the mapping runs on the main thread. Each
 * entry's selected flag comes from the base view model's isSelected check on the menu id.
 */
package com.meltatra.longtunman.feature.feed.feedExplore.dialog.vm

import app.feed.menu.MenuListItem
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import explore.ExploreMenusManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import menulist.BaseViewModel

class ExploreCategoryMenuListVM(
    private val exploreMenusManager: ExploreMenusManager,
) : BaseViewModel() {

    /**
     * Load menus from backend layer.
     */
    override fun loadCategoryMenus(): Single<List<MenuListItem>> {
        // Because observeOn comes before map, the conversion below runs on the main thread, and
        // isSelected is read there.
        return exploreMenusManager.fetchMenus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                val list = mutableListOf<MenuListItem>()
                // Each response item yields exactly one MenuItem, in the same order as the
                // response. An empty items list gives an empty result rather than an error.
                list.addAll(
                    response.items.map { menu ->
                        MenuListItem.MenuItem(
                            MenuViewData.NotSupportLocalizationData(
                                menu.id,
                                menu.name,
                                menu.description,
                                null,
                                true,
                                isSelected(menu.id),
                                true,
                                "::NoStatTarget::", //No statistic stats for explore.
                            ),
                            "::NoStatTarget::", //No statistic stats for explore.
                        )
                    }
                )
                list
            }
    }

}
