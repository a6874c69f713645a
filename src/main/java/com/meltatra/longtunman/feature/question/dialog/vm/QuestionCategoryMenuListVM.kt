/*
 * Supplies the category menu for a question dialog by fetching categories and mapping each one to
 * a selectable menu row.
 */
package com.meltatra.longtunman.feature.question.dialog.vm

import category.CategoryManager
import com.meltatra.longtunman.feature.menu.menuList.view.MenuListItemView
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import menulist.BaseViewModel

class QuestionCategoryMenuListVM(
    private val categoryManager: CategoryManager
) : BaseViewModel() {

    /**
     * The fetch runs on the io scheduler and the mapping on the main thread. Rows keep the
     * response order, and each row's selected flag comes from isSelected called with that
     * category's id.
     */
    override fun loadCategories(): Single<MutableList<MenuListItemView.Data>> {
        return categoryManager.fetchCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                val result = mutableListOf<MenuListItemView.Data>()
                // An empty category list yields an empty result rather than an error.
                result += response.items.map {
                    MenuListItemView.Data(
                        MenuViewData.NotSupportLocalizationData(
                            it.id,
                            it.name,
                            it.title,
                            null,
                            true,
                            isSelected(it.id),
                            true,
                            "::NoStatTarget::"
                        ),
                        "::NoStatTarget::"
                    )
                }
                result
            }
    }
}
