/*
 * Hosts the search screen as an InboxOptionDialog: it inflates a FragmentRecentSearchBinding,
 * supplies its list and swipe-refresh views to the base class, and creates a SearchAdapter and a
 * fragment-scoped SearchViewModel as adapter and presenter. Each public search method forwards one
 * call to the view model through a cast of presenter, and does nothing if that presenter is not a
 * SearchViewModel. Suggestions use SearchSuggestPresenter and AccountActionsPresenter, which reach
 * the fragment and activity only through lookups that return null once either is gone. The binding
 * exists only between inflateView and onDestroyView.
 */
package search.ui

import app.boost.detail.InboxOptionDialog
import accountactions.AccountActionsPresenter
import accountactions.AccountInteractor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.base2.BaseActivity
import app.business.data.ImageSizes
import app.lifecycle.LifecycleChecks.isActivityDestroyed
import app.lifecycle.LifecycleChecks.isFragmentDetached
import app.search.adapter.SearchAdapter
import app.search.presenter.AccountCacheViewBridge
import app.search.presenter.SearchSuggestPresenter
import app.search5.SearchViewModel
import app.binding.FragmentRecentSearchBinding

class SearchFragment : InboxOptionDialog<SearchAdapter.ViewType, AccountCacheViewBridge>() {

    lateinit var viewModelFactory: ImageSizes

    private var searchActive: Boolean = false
    /**
     * Built on first access, which also builds accountInteractor. The presenter receives lookups
     * instead of direct references, so it sees null after detachment.
     */
    private val suggestPresenter: AccountCacheViewBridge by lazy(::createSuggestPresenter)
    private var binding: FragmentRecentSearchBinding? = null

    private fun createSuggestPresenter(): SearchSuggestPresenter =
        SearchSuggestPresenter(accountInteractor, ::resolveFragment, ::resolveActivity)

    /**
     * Gets the activity through resolveActivity, two lookups that always return null, and a lookup
     * for this fragment's disposables.
     */
    private val accountInteractor: AccountInteractor by lazy {
        AccountActionsPresenter(
            userManager, alertDialog, errorDialog, sinkManager, hiddenUserManager,
            ::resolveActivity, { null }, { null }, { getDisposables() }
        )
    }

    // Get the ViewModel for search operations
    private val searchViewModel: SearchViewModel?
        get() = presenter as? SearchViewModel

    override val screenName: String = "search"

    override fun getSwipeRefreshLayout() = binding?.swipeRefreshLayout

    override fun getRecyclerView(): RecyclerView? =
        binding?.recyclerView

    fun isPagingEnabled(): Boolean = true

    fun isSearchActive(): Boolean {
        return searchActive
    }

    public companion object {
        fun newInstance(): SearchFragment = SearchFragment()
    }

    // region Lifecycle & Listeners

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // getRecyclerView and getSwipeRefreshLayout read this binding and return null once
        // onDestroyView clears it.
        val ref = FragmentRecentSearchBinding.inflate(inflater, container, false)
        binding = ref
        return requireBinding().root
    }

    override fun onDestroyView() {
        // The base teardown runs first. Then the scroll listener is detached, but only if the
        // adapter is a SearchAdapter.
        super.onDestroyView()
        (adapter as? SearchAdapter)?.detachScrollListener()
        // Dropped after the view is destroyed so views are not held past the view lifecycle;
        // requireBinding throws until the next inflateView.
        binding = null
    }

    // endregion

    /**
     * This will delegate to `SearchViewModel.onKeywordChanged(keyword)`.
     */
    fun submitKeyword(keyword: String) {
        searchViewModel?.onKeywordChanged(keyword)
    }


    // region Adapter / ViewModel
    override fun createListAdapter(): DaoListManager {
        // Using suggestPresenter here triggers its lazy build, and with it accountInteractor.
        return SearchAdapter(appExecutors, suggestPresenter)
    }

    override fun createPresenter(): PagingViewModel {
        // viewModels() scopes the SearchViewModel to this fragment, and searchViewModel casts
        // presenter back to this type.
        return viewModels<SearchViewModel>().value
    }
// endregion

    // region Search interactions

    fun submitSearchText(searchText: String) {
        // Only stores the text as a recent search; no search is run.
        searchViewModel?.saveRecentSearch(searchText)
    }

    fun applyKeyword(keyword: String) {
        val keywordText: String = keyword
        searchViewModel?.searchByKeyword(keywordText)
    }

    fun applySearchText(searchText: String) {
        // Removes the text from the recent searches.
        searchViewModel?.removeRecentSearch(searchText)
    }

    fun clearSearchResults() {
        // Expands the trending section; results are not cleared here.
        searchViewModel?.expandTrending()
    }

    fun refreshResults() {
        // Collapses the trending section; results are not reloaded here.
        searchViewModel?.collapseTrending()
    }
// endregion

    private fun requireBinding(): FragmentRecentSearchBinding {
        // Valid only between inflateView and onDestroyView.
        return binding!!
    }

    private fun resolveFragment(): Fragment? {
        // Returns null once the fragment is detached, so the suggest presenter gets no fragment to
        // act on.
        return if (isFragmentDetached(this)) null else this
    }

    private fun resolveActivity(): BaseActivity? {
        // Returns null for a missing or destroyed activity. Otherwise the cast throws
        // ClassCastException if the host is not a BaseActivity.
        val activityRef = activity
        if (activityRef == null || isActivityDestroyed(activityRef)) {
            return null
        }
        return activityRef as BaseActivity
    }

}
