/*
 * Base for category pickers that seed the view model with at most one preselected id and react to
 * menu clicks. onViewModelReady configures the selection from the arguments. onMenuClick toggles
 * the clicked id, looks up its index and passes the category at that index to onCategorySelected,
 * which subclasses override; allowsMultiple and selectedCategoryId are open so subclasses can
 * change the setup.
 */
package category.select

import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.View
import app.analytics.EventTracker
import app.base.ListLoaderViewModel
import com.meltatra.longtunman.feature.newCategory.vm.BaseSelectCategoryViewModel

open class CategorySelectDialog : HiltBaseFragmentVariant() {

    /**
     * Set on the first menu click. After that, the click event is not logged again for the life of this instance.
     */
    private var statTracked = false
    open fun onCategorySelected(category: BaseSelectCategoryViewModel.Category) {

    }

    override val screenName: String? get() = null

    open val allowsMultiple: Boolean
        get() = false

    open val selectedCategoryId: String?
        get() = arguments?.getString(IN_EX_SELECTED_CATEGORY)

    /**
     * listOfNotNull turns a missing IN_EX_SELECTED_CATEGORY argument into an empty list, so
     * nothing starts selected.
     */
    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
        (viewModel as? BaseSelectCategoryViewModel)?.setupSelection(
            selectedCategoryIds = listOfNotNull(selectedCategoryId),
            allowsMultipleSelection = allowsMultiple,
        )
    }

    override fun onMenuClick(menuId: String, menuName: String, statTarget: String) {
        // Every click toggles a category and notifies the subclass; only the first click logs the event.
        (getViewModelSafely() as? BaseSelectCategoryViewModel)?.also { viewModel ->
            viewModel.toggleCategory(menuId = menuId)
            // The index is taken after toggling and is used both in the logged label and to fetch
            // the category passed to onCategorySelected.
            val offset = viewModel.indexOfCategory(categoryId = menuId)
            if (!statTracked) {
                statTracked = true
                externalAnalyticsUtil.logViewClick(
                    EventTracker.ViewClickEvent(
                        "post_create_category:button:offset:${offset}",
                        "ComposerSelectCategoryFragment",
                    )
                )
            }
            onCategorySelected(viewModel.getCategory(index = offset))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the two checks below makes its own c_2.a(null) call, so both calls happen when
        // there is a parent fragment and a context.
        if (parentFragment != null) {
            c_2.a(null)
        }
        if (unwrapContext() != null) {
            c_2.a(null)
        }
    }

    companion object {
        const val IN_EX_SELECTED_CATEGORY: String = "IN_EX_SELECTED_CATEGORY"
    }
}
