/*
 * Builds the category menu rows by fetching items from a CachedItemRepository on the io scheduler
 * and mapping them on the main thread. Each fetched category becomes a row marked selected
 * according to isSelectedCategory. A final "none" row with a localized label is appended.
 */
package app.runtime.flags

import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.menu.menuList.view.MenuListItemView
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import context.ContextProvider
import app.feed12.ArticleCategoryFragment
import menu.search.MenuSearchViewModel
import app.paging.RangeResult
import io.reactivex.rxjava3.core.Single
import app.repository.CachedItemRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Provides menu list source from category manager.
 */
class CategoryMenuSource(
    private val categoryManager: CachedItemRepository,
    private val contextProvider: ContextProvider
) : MenuSearchViewModel() {

    override fun fetchMenus(): Single<List<MenuListItemView.Data>> {
        // Because observeOn comes before map, buildCategoryList, including its string-resource
        // lookup, runs on the main thread.
        return categoryManager.fetchItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { buildCategoryList(it) }
    }

    /**
     * Output keeps the response order and puts the none row last. Three categories give four rows
     * with the none row at index 3. An empty result gives just the none row.
     */
    private fun buildCategoryList(response: RangeResult<ArticleCategoryFragment>): List<MenuListItemView.Data> {
        val filteredCategories = ArrayList<MenuListItemView.Data>()
        val categoryList = response.result.map {
            MenuListItemView.Data(
                MenuViewData.NotSupportLocalizationData(
                    it.id,
                    it.name,
                    it.icon,
                    null,
                    true,
                    isSelectedCategory(it.id),
                    true,
                    "::NoStatTarget::"
                ),
                "::NoStatTarget::"
            )
        }

        val noFilterCategory = contextProvider.getContext().getString(R.string.all__none)
        // Extra entry that lets the user pick no category at all
        val noneItem = MenuListItemView.Data(
            MenuViewData.NotSupportLocalizationData(
                "CATEGORY_NONE_ID",
                noFilterCategory,
                null,
                null,
                true,
                isSelectedCategory("CATEGORY_NONE_ID"),
                true,
                "::NoStatTarget::"
            ),
            "::NoStatTarget::"
        )
        filteredCategories.addAll(categoryList)
        // The none row is added after all fetched categories, so it is always last.
        filteredCategories.add(noneItem)

        return filteredCategories
    }
}
