/*
 * Shows a list of filter choices, restores the preselected filter from the arguments and reports
 * the choice when the done button is tapped. newInstance stores the filter's ordinal under
 * SELECTED_FILTER_ID. When onViewModelReady runs, that ordinal is turned back into a FilterType
 * and selected in the view model. onViewCreated finds the listener, trying the parent fragment
 * first and then the activity. A done tap passes the view model's current selection to that
 * listener.
 */
package app.filter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.analytics5.ClickTracker
import app.base.ActionEvent
import app.base.ConstantsHolder
import app.base.ListLoaderViewModel
import app.binding.InvestFilterBinding
import app.filter2.FilterViewModel
import app.listeners.ViewListener
import app.profile3.FeedInvestFragment
import asset.AssetAdapter

class FilterListFragment : HiltFragmentBaseFive<InvestFilterBinding>(InvestFilterBinding::inflate),
    ViewListener {
    /**
     * Null until onViewCreated runs, and it stays null if neither the parent fragment nor the
     * activity implements FilterListener; done taps then have no effect.
     */
    private var filterListener: FilterListener? = null

    private val viewModel2: FilterViewModel by viewModels()

    override fun createViewModel(): ListLoaderViewModel {
        return viewModel2
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.rvContainer
    }

    override fun createAdapter(): DaoListManager {
        return AssetAdapter(appExecutors, this)
    }

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    override fun onViewStateChanged(viewState: ActionEvent) {
        onAction(viewState as ConstantsHolder)
    }

    fun onAction(action: ConstantsHolder) {
        // No action
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The parent fragment is preferred; otherwise the activity is used, if it listens.
        filterListener = when (val parent = parentFragment) {
            is FilterListener -> parent
            else -> activity
        } as? FilterListener

        bindDoneButton()
    }

    override val screenName: String? get() {
        return null;
    }

    private fun bindDoneButton() = ClickTracker.setDebouncedClickListener(
        view = binding.btnDone,
        viewTag = this::getDoneText,
        listener = this::onDoneClicked,
    )

    private fun getDoneText(): String? = null

    private fun onDoneClicked(v: View) {
        val viewModel2 = this.viewModel2 as? FilterViewModel ?: return

        val selectedFilter = viewModel2.getSelectedFilter()
        // With nothing selected the tap is ignored and the listener is not called.
        if (selectedFilter != null) {
            filterListener?.onFilterSelected(selectedFilter)
        }
    }

    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
        val filterViewModel = viewModel as? FilterViewModel ?: return
        // A bundle without the key gives 0, which maps to the first FilterType entry; an ordinal
        // past the end of entries throws.
        val selectedFilterId = requireArguments().getInt("SELECTED_FILTER_ID")
        filterViewModel.selectFilter(
            FeedInvestFragment.FilterType.entries[selectedFilterId]
        )
    }

    /**
     * This only changes the view model's selection and does not notify filterListener; only the
     * done button does that.
     */
    override fun onFilterSelected(filterType: FeedInvestFragment.FilterType) {
        (viewModel2 as? FilterViewModel)?.selectFilter(filterType)
    }

    interface FilterListener {
        fun onFilterSelected(filterTpe: FeedInvestFragment.FilterType)
    }

    companion object {
        fun newInstance(
            selectedFilter: FeedInvestFragment.FilterType
        ) = FilterListFragment().apply {
            // Only the ordinal is stored, so it is read back by position, and the order of
            // FilterType entries must be the same when the value is written and when it is read.
            arguments = bundleOf(
                "SELECTED_FILTER_ID" to selectedFilter.ordinal
            )
        }
    }
}
