/*
 * Lists categories for picking and reports the current selection to its host. newInstance stores
 * the preselected items as a parcelable array, and selectedCategories turns them back into ids
 * that onViewModelReady hands to the view model with multiple selection off. Menu clicks toggle
 * the clicked id in the view model and log its index, and getSelectedItems reads the current
 * selection from that same view model.
 */
package category.select

import android.os.Build
import androidx.core.os.bundleOf
import app.analytics.EventTracker
import app.base.ListLoaderViewModel
import com.meltatra.longtunman.feature.newCategory.vm.BaseSelectCategoryViewModel

open class ComposerSelectCategoryFragment : HiltBaseActivityFragment() {

    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
        (viewModel as? BaseSelectCategoryViewModel)?.setupSelection(
            selectedCategoryIds = selectedCategories,
            allowsMultipleSelection = false,
        )
    }

    override val screenName: String? get() = null

    /**
     * Unlike CategorySelectDialog, every click is logged here and no subclass hook is called.
     */
    override fun onMenuClick(menuId: String, menuName: String, statTarget: String) {
        (getViewModelSafely() as? BaseSelectCategoryViewModel)?.also { viewModel ->
            viewModel.toggleCategory(menuId = menuId)
            val offset = viewModel.indexOfCategory(categoryId = menuId)
            externalAnalyticsUtil.logViewClick(
                EventTracker.ViewClickEvent(
                    "post_create_category:button:offset:${offset}",
                    "ComposerSelectCategoryFragment"
                )
            )
        }
    }

    /**
     * Read again on each access, and only the ids of the stored items reach the view model. Below
     * API 33, elements that are not Item are skipped; missing arguments or a missing array give an
     * empty list.
     */
    open val selectedCategories: List<String>
        get() = arguments?.let { arguments ->
            val items: Array<BaseSelectCategoryViewModel.Category.Item>? =
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getParcelableArray(
                        "IN_EX_SELECTED_CATEGORIES",
                        BaseSelectCategoryViewModel.Category.Item::class.java
                    )
                } else {
                    arguments.getParcelableArray("IN_EX_SELECTED_CATEGORIES")
                        ?.mapNotNull { it as? BaseSelectCategoryViewModel.Category.Item }
                        ?.toTypedArray()
                }
            items?.map { it.id }?.toList()
        } ?: emptyList()

    /**
     * Null when the view model is not a BaseSelectCategoryViewModel; CategoryFilterDialog treats
     * null as an empty selection.
     */
    fun getSelectedItems(): List<BaseSelectCategoryViewModel.Category.Item>? {
        return (getViewModelSafely() as? BaseSelectCategoryViewModel)?.getSelectedCategories()
    }

    companion object {
        fun newInstance(selectedCategories: Array<BaseSelectCategoryViewModel.Category.Item>): ComposerSelectCategoryFragment {
            val fragment = ComposerSelectCategoryFragment()
            val bundle = bundleOf(
                "IN_EX_SELECTED_CATEGORIES" to selectedCategories
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
