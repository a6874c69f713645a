/*
 * Runs the audience-selection step of a boost creation flow. It shows a list screen of filter
 * options through FilterOptionAdapter and forwards each user choice (option ids, an age range and
 * interest categories) to BoostCreateSelectAudienceViewModel. Initial data comes in through the
 * fragment arguments and is applied once the base class reports that the view model is ready.
 * Selected categories appear as removable chips in a flex-row RecyclerView that is built on demand
 * and cached by tag. A collector refreshes those chips while the view is resumed, and
 * getSelectedData lets the host read the assembled audience back out.
 */
package app.boost.audience

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ConstantsHolder
import app.base.ListLoaderViewModel
import util.getParcelableCompat
import category.select.CategoryFilterDialog
import com.facebook.FacebookSdk
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.JustifyContent
import app.di.InjectedBindingListFragment as ActivityScopeComponent
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.adapter.SafeFlexboxLayoutManager
import app.binding.FragmentBaseListPrimaryBinding
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarListeners
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.newCategory.vm.BaseSelectCategoryViewModel
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.audience.viewModel.BoostCreateSelectAudienceViewModel
import pm.ListItemModel as ComposerItem
import search.filter.listener.FilterListener
import kotlinx.coroutines.launch
import menu.adapter.MenuAdapter
import search.filter.FilterOptionAdapter
import ui.SpacingItemDecoration

class BoostCreateSelectAudienceFragment : ActivityScopeComponent<FragmentBaseListPrimaryBinding>(
    FragmentBaseListPrimaryBinding::inflate
),
    FilterListener,
    MenuBarListeners,
    CategoryFilterDialog.SelectionListener {

    companion object {
        fun newInstance(data: BoostCreateSelectAudienceViewModel.Data?) = BoostCreateSelectAudienceFragment().apply {
            // The key must match the one read in onViewModelReady. A null data is stored as is and
            // later ignored.
            arguments = bundleOf("IN_EX_DATA" to data)
        }
    }

    /**
     * Resolved once, on first access. If the base returns another view model type, the safe cast
     * gives null, and lazy caches that null too, so every forwarding call below is then a no-op.
     */
    private val viewModel by lazy { getViewModelSafely() as? BoostCreateSelectAudienceViewModel }
    /**
     * Chip RecyclerViews keyed by view tag, so one tag always maps to one view instance for the
     * life of the fragment's view.
     */
    private val recyclerViews = hashMapOf<String, RecyclerView>()

    override fun getRecyclerView(): RecyclerView =
        binding.recyclerView

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout =
        binding.swipeRefreshLayout

    override fun isSwipeRefreshEnabled(): Boolean = false

    fun isPagingEnabled(): Boolean = false

    override val screenName: String get() {
        return "boost_create:option_selection:audience_selection"
    }

    override fun createAdapter(): DaoListManager = FilterOptionAdapter(appExecutors, this)

    /**
     * Uses the viewModels delegate, so the instance is scoped to this fragment and survives
     * configuration changes.
     */
    override fun createViewModel(): ListLoaderViewModel? =
        viewModels<BoostCreateSelectAudienceViewModel>().value

    fun dispatchAction(action: ConstantsHolder) {
        // do nothing
    }

    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
        val data =
            arguments?.getParcelableCompat("IN_EX_DATA", BoostCreateSelectAudienceViewModel.Data::class.java)
        // Both checks are needed: newInstance may have stored a null data, and the base class may
        // pass any ListLoaderViewModel.
        if ((data != null) && (viewModel is BoostCreateSelectAudienceViewModel)) {
            viewModel.applyData(data)
        }
    }

    override fun onViewStateChanged(action: ActionEvent) {
        dispatchAction(action as ConstantsHolder)
    }

    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        // do nothing
    }

    override fun onTabClick(menuId: String) {
        // Chips built in onViewCreated use the category id as their menu id, so the id received
        // here names the category to drop.
        viewModel?.removeCategory(menuId)
    }

    override fun onTabClick2(menuId: String) {
        // do nothing
    }

    override fun onViewTagClick(viewTag: String) {
        // do nothing
    }

    override fun selectOptionById(id: String) {
        viewModel?.selectOptionById(id)
    }

    override fun onRangeChanged(min: Int, max: Int) {
        viewModel?.setAgeRange(min, max)
    }

    override fun onCategoriesSelected(categories: List<BaseSelectCategoryViewModel.Category.Item>) {
        viewModel?.setSelectedCategories(categories)
    }

    override fun showCategoryDialog(id: String) {
        // Seeds the dialog with the current selection, or an empty list when no view model is
        // available; the chosen result comes back through onCategoriesSelected.
        val categories = viewModel?.getSelectedCategories() ?: emptyList()
        CategoryFilterDialog.Companion
            .newInstance(
                categories,
                CategoryFilterDialog.Companion.Mode.INTEREST,
                true
            ).show(childFragmentManager, CategoryFilterDialog::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh the selected category chips while the view is resumed
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below RESUMED and starts again on resume, so
            // chips are not updated while the screen is paused.
            viewModel?.selectedCategoriesFlow
                ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                ?.collect { selectedCategories ->
                    findRecyclerView("CATEGORY_CUSTOM_ID").adapter?.let { adapter ->
                        if (adapter is MenuAdapter) {
                            // Each category becomes a MENU_REMOVABLE item whose key and menu id
                            // are both the category id. For example, id "c1" with name "Food"
                            // yields a chip labelled Food carrying "c1".
                            adapter.submitList(selectedCategories.map {
                                ComposerItem(it.id, MenuAdapter.ViewType.MENU_REMOVABLE, MenuViewData.NotSupportLocalizationData(it.id, it.name, it.icon))
                            })
                        }
                    }
                }
        }
    }

    /**
     * Returns null when the view model is missing; otherwise the view model assembles the current
     * selections into a Data.
     */
    fun getSelectedData(): BoostCreateSelectAudienceViewModel.Data? {
        return viewModel?.buildAudienceData()
    }

    override fun getRecyclerViewById(id: String): RecyclerView {
        return findRecyclerView(id)
    }

    /**
     * On the first call for a tag, this builds a RecyclerView with its own MenuAdapter and a
     * row-wise, start-aligned flexbox layout. Later calls return that same instance, so the list
     * and the chip collector share one view.
     */
    private fun findRecyclerView(viewTag: String): RecyclerView {
        return recyclerViews[viewTag] ?: kotlin.run {
            val appExecutors = appExecutors
            val adapter = MenuAdapter(appExecutors, this)
            adapter.setBackgroundColor(R.color.containerSecondary)
            RecyclerView(requireContext()).apply {
                layoutManager = SafeFlexboxLayoutManager(FacebookSdk.getApplicationContext()).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpacingItemDecoration(
                            context,
                            8f, 0f, 8f, 16f
                        )
                    )
                }
                setAdapter(adapter)
                // The view is cached inside apply, before it is returned, so the next lookup for
                // this tag hits the map instead of building a second view.
                recyclerViews[viewTag] = this
            }
        }
    }

    override fun onDestroyView() {
        // Drops the cached views together with the destroyed view hierarchy, so a recreated view
        // builds fresh RecyclerViews against the new context.
        recyclerViews.clear()
        super.onDestroyView()
    }

    override fun onMotionEvent(event: MotionEvent) {
        super.onMotionEvent(event)
    }

    override fun onHorizontalScroll() {
        super.onHorizontalScroll()
    }
}
