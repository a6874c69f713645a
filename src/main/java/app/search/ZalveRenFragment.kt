/*
 * Shows a swipe-refreshable list of security search results driven by
 * InvestSecuritySearchPresenter and reacts when the user picks one. The SearchType passed to
 * newInstance sets both the analytics screen name and what a selection does: open a stock detail
 * screen, or send the chosen data back to the calling activity as its result. Keywords submitted
 * before the view model exists are held and replayed once it is ready.
 */
package app.search

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.feed.util.ParcelableCompat
import app.invest.QuareLinAdapter
import app.binding.RecentZalveRenSecurityBinding
import com.meltatra.longtunman.feature.zalveRen.base.activity.ZalveRenSecurityActivity.SearchType
import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity
import invest.search.InvestSecuritySearchPresenter
import invest.search.InvestSecuritySearchPresenter.InvestSecurityEvent
import invest.search.InvestSecuritySearchPresenter.InvestSecurityEvent.InvestSecuritySelected
import app.quarelin.SearchExtra as InvestSearchViewModel
import app.fragment4.HiltFragmentBase

class ZalveRenFragment : HiltFragmentBase<RecentZalveRenSecurityBinding, ListLoaderViewModel>(RecentZalveRenSecurityBinding::inflate) {

    companion object SearchFragmentFactory {
        fun newInstance(searchType: SearchType) = ZalveRenFragment().apply {
            arguments = bundleOf(
                "IN_EX_SEARCH_TYPE" to searchType
            )
        }
    }

    /**
     * Read lazily from the arguments set by newInstance. It falls back to OpenDetail when the
     * bundle lacks the key, but requireArguments still throws if the fragment has no arguments at
     * all.
     */
    private val searchType: SearchType by lazy {
        ParcelableCompat.getParcelableCompat(requireArguments(), "IN_EX_SEARCH_TYPE", SearchType::class.java)
            ?: SearchType.OpenDetail
    }

    override fun getRecyclerView(): RecyclerView =
        binding.recyclerView

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout =
        binding.swipeRefreshLayout

    override fun isSwipeRefreshEnabled(): Boolean = true

    /**
     * Holds only the latest keyword submitted before the view model existed, so an earlier pending
     * keyword is overwritten.
     */
    private var pendingKeyword: String? = null

    override val screenName: String
        get() = when (searchType) {
            SearchType.OpenDetail        -> "search_invest"
            is SearchType.OpenDiscussion -> "post_create:search_invest"
        }

    override fun createAdapter(): DaoListManager =
        QuareLinAdapter(appExecutors, getViewModelSafely() as? InvestSearchViewModel)

    override fun createViewModel(): ListLoaderViewModel =
        viewModels<InvestSecuritySearchPresenter>().value

    /**
     * Replays the held keyword through submitKeyword and then clears it so the same search does
     * not run twice.
     */
    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
        pendingKeyword?.let(::submitKeyword)
        pendingKeyword = null
    }

    override fun onViewStateChanged(event: ActionEvent) {
        // This cast throws ClassCastException for any event that is not an InvestSecurityEvent.
        handleSearchAction(event as InvestSecurityEvent)
    }

    /**
     * Searches at once when a view model exists; otherwise the keyword is stored for
     * onViewModelReady.
     */
    fun submitKeyword(keyword: String) {
        if (getViewModelSafely() != null) {
            (getViewModelSafely() as? InvestSecuritySearchPresenter)?.searchKeyword(keyword)
        } else {
            pendingKeyword = keyword
        }
    }

    fun handleSearchAction(action: InvestSecurityEvent) {
        when (action) {
            is InvestSecuritySelected -> when (searchType) {
                SearchType.OpenDetail        ->
                    // Detail Page
                    startActivity(
                        StockDetailActivity
                            .newInstance(requireContext(), action.investData.investId)
                    )

                is SearchType.OpenDiscussion -> {
                    // CreatePost Page
                    activity?.apply {
                        // Returns the picked security and the search type to the caller, then
                        // closes the activity; nothing happens if the fragment is no longer
                        // attached.
                        setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtra(
                                    "OUT_EX_INVEST_DATA",
                                    action.investData
                                )
                                putExtra("OUT_EX_SEARCH_TYPE", searchType)
                            }
                        )
                        finish()
                    }
                }
            }
        }
    }
}
