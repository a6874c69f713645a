/*
 * Shows a list of securities for a search screen and reacts when the user picks one, based on a
 * search type passed in through the fragment arguments. newInstance stores that type under
 * "IN_EX_SEARCH_TYPE", and readSearchType reads it back, using OpenDetail when it is absent. The
 * view model is a QuareLinViewModel, and its events go through onViewStateChanged to handleAction.
 * For OpenDetail, a selection opens the stock detail screen. For OpenDiscussion, the hosting
 * activity returns the selection as its result and finishes. The search type also picks the screen
 * name.
 */
package app.fragment4

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.binding.RecentZalveRenSecurityBinding
import app.feed.util.ParcelableCompat
import app.quarelin.QuareLinViewModel
import app.quarelin.QuareLinViewModel.QuareLinAction
import app.quarelin.QuareLinViewModel.QuareLinAction.InvestSecuritySelected
import app.quarelin.SearchExtra as SearchViewModel
import app.invest.QuareLinAdapter as SearchAdapter
import com.meltatra.longtunman.feature.zalveRen.base.activity.ZalveRenSecurityActivity
import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity

class ZalveRenFragment : HiltFragmentBase<RecentZalveRenSecurityBinding, ListLoaderViewModel>(RecentZalveRenSecurityBinding::inflate) {

    /**
     * Lazy, so the arguments are read on first use; requireArguments throws if the fragment was
     * built without arguments.
     */
    private val searchType by lazy { readSearchType(this) }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override val screenName: String get() {
        // There is no else branch, so a new SearchType subtype needs a branch here and in
        // handleAction.
        return when (searchType) {
            ZalveRenSecurityActivity.SearchType.OpenDetail -> "search_invest:top"
            is ZalveRenSecurityActivity.SearchType.OpenDiscussion -> "post_create:search_invest:top"
        }
    }

    override fun shouldRefreshOnResume(): Boolean = true

    override fun createAdapter(): DaoListManager {
        // The view model reaches the adapter only if it is a SearchViewModel; otherwise the
        // adapter gets null.
        return SearchAdapter(appExecutors, getViewModelSafely() as? SearchViewModel)
    }

    override fun createViewModel(): ListLoaderViewModel {
        // viewModels() scopes the instance to this fragment, so repeated calls return the same
        // view model.
        val viewModel: QuareLinViewModel by viewModels()
        return viewModel
    }

    override fun onViewModelReady(viewModel: ListLoaderViewModel) {

    }

    override fun onViewStateChanged(event: ActionEvent) {
        // Any event that is not an QuareLinAction throws a ClassCastException here.
        val action = (event as QuareLinAction)
        handleAction(action)
    }

    fun handleAction(action: QuareLinAction) {
        return when (action) {
            is InvestSecuritySelected -> {
                // Read once, and the same value is also sent back in the result.
                val searchType = searchType
                return when (searchType) {
                    ZalveRenSecurityActivity.SearchType.OpenDetail -> {
                        // Opens the detail screen for the chosen invest id, and this screen stays
                        // open beneath it.
                        startActivity(StockDetailActivity.newInstance(requireUnwrappedContext(), action.investData.investId))
                    }
                    is ZalveRenSecurityActivity.SearchType.OpenDiscussion -> {
                        // If the fragment is detached, activity is null and the selection is
                        // dropped without a result.
                        activity?.apply {
                            // The caller gets RESULT_OK with the chosen invest data and the search
                            // type under the OUT_EX keys.
                            setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("OUT_EX_INVEST_DATA", action.investData)
                                putExtra("OUT_EX_SEARCH_TYPE", searchType)
                            })
                            finish()
                        }
                        // apply returns the activity, so Unit makes this branch match the
                        // OpenDetail branch.
                        Unit
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Keeping the type in the arguments lets the framework restore it when the fragment is
         * recreated.
         */
        fun newInstance(searchType: ZalveRenSecurityActivity.SearchType) = ZalveRenFragment().apply {
            arguments = bundleOf(
                "IN_EX_SEARCH_TYPE" to searchType,
            )
        }

        private fun readSearchType(fragment: Fragment) = ParcelableCompat.getParcelableCompat(
            fragment.requireArguments(),
            "IN_EX_SEARCH_TYPE",
            ZalveRenSecurityActivity.SearchType::class.java
        ) ?: ZalveRenSecurityActivity.SearchType.OpenDetail
    }
}
