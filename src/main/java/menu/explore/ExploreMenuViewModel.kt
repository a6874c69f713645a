/*
 * Supplies the explore menu's entries by fetching cached items and mapping each one to a menu row.
 * The fetch is subscribed on the IO scheduler and observed on the Android main thread, so the
 * mapping, including the isSelectedCategory check, runs on the main thread.
 */
package menu.explore

import app.repository.ItemCacheRepository
import com.meltatra.longtunman.feature.menu.menuList.view.MenuListItemView
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import menu.search.MenuSearchViewModel

class ExploreMenuViewModel(private val exploreMenusManager: ItemCacheRepository) :
    MenuSearchViewModel() {

    /**
     * The output keeps the input order: three fetched items give three rows, each marked active
     * only when its id is the selected category.
     */
    override fun fetchMenus(): Single<List<MenuListItemView.Data>> =
        exploreMenusManager.fetchItems().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread())
            .map { result ->
                val currentList = mutableListOf<MenuListItemView.Data>()
                currentList.addAll(
                    result.result.map {
                        // Every item is built with no icon resource, available and clickable.
                        MenuListItemView.Data(
                            menuViewData = MenuViewData.NotSupportLocalizationData(
                                id = it.id,
                                title = it.name,
                                icon = it.icon,
                                iconRes = null,
                                isAvailable = true,
                                isActive = isSelectedCategory(it.id),
                                isClickable = true,
                                statTarget = "::NoStatTarget::"
                            ),
                            statTarget = "::NoStatTarget::"
                        )
                    }
                )
                currentList
            }
}
