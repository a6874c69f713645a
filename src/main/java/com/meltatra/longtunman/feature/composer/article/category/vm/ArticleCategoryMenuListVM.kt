/*
 * Builds the category menu for the article composer. It loads categories from the category manager
 * on an IO thread and turns each one into a selectable menu item. It then appends a final "none"
 * entry. Each entry's selected flag comes from isSelected for that id, so at most the ids matching
 * the current selection show as chosen.
 */
package com.meltatra.longtunman.feature.composer.article.category.vm

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import menulist.BaseViewModel
import category.CategoryManager
import com.meltatra.longtunman.R
import app.feed.menu.MenuListItem
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import context.ContextProvider

class ArticleCategoryMenuListVM(
    private val categoryManager: CategoryManager,
    private val contextProvider: ContextProvider,
) : BaseViewModel() {

    /**
     * Because observeOn comes before map, the item list below is built on the main thread, which
     * is also where the string resource for the none entry is read.
     */
    override fun loadMenuItems(): Single<List<MenuListItem>> =
        categoryManager.loadCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map {
                val items = ArrayList<MenuListItem>()
                items.addAll(it.items().map { item ->
                    MenuListItem.Item(
                        MenuViewData.NotSupportLocalizationData(
                            item.id,
                            item.name,
                            item.iconUrl(),
                            null,
                            true,
                            isSelected(item.id),
                            true,
                            "::NoStatTarget::",
                        ),
                        "::NoStatTarget::",
                    )
                })

                // Extra entry at the end for choosing no category
                items.add(
                    MenuListItem.Item(
                        MenuViewData.NotSupportLocalizationData(
                            "CATEGORY_NONE_ID",
                            contextProvider.appContext().getString(R.string.all__none),
                            null,
                            null,
                            true,
                            isSelected("CATEGORY_NONE_ID"),
                            true,
                            "::NoStatTarget::",
                        ),
                        "::NoStatTarget::",
                    )
                )

                // Even when zero categories load, the list still holds the none entry, so its size
                // is always the category count plus one.
                items
            }
}
