/*
 * Loads the repository's other items on the IO scheduler and turns each into a menu list row for
 * the search view model. Rows keep the repository's order, and an empty result gives an empty
 * list.
 */
package menu.category

import app.paging.RangeResult
import app.repository.CachedItemRepository
import app.feed12.QuestionMenuFragment
import com.meltatra.longtunman.feature.menu.menuList.view.MenuListItemView
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import menu.search.MenuSearchViewModel

class MenuCategoryProvider(
    private val categoryManager: CachedItemRepository
) : MenuSearchViewModel() {

    /**
     * The fetch runs on the IO scheduler and results come back on the Android main thread, so the
     * mapping step also runs on the main thread.
     */
    override fun fetchMenus(): Single<List<MenuListItemView.Data>> =
        categoryManager.fetchOtherItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { result ->
                mapResponseToMenuItems(result)
            }

    private fun mapResponseToMenuItems(queryResult: RangeResult<QuestionMenuFragment>) =
        mutableListOf<MenuListItemView.Data>().apply {
            // Every row is available and clickable, and it is marked active when
            // isSelectedCategory accepts its id. Both wrapper layers carry the same
            // "::NoStatTarget::" stat target.
            addAll(queryResult.result.mapIndexed { _, result ->
                MenuViewData.NotSupportLocalizationData(
                    id = result.id,
                    title = result.name,
                    icon = result.icon,
                    iconRes = null,
                    isAvailable = true,
                    isActive = isSelectedCategory(result.id),
                    isClickable = true,
                    statTarget = "::NoStatTarget::"
                )
            }.map { data ->
                MenuListItemView.Data(
                    menuViewData = data,
                    statTarget = "::NoStatTarget::"
                )
            })
        }
}
