/*
 * Shows location search results for a typed query, without using the base loading path. search
 * clears the list, shows loading and cancels any search still running. It then subscribes to the
 * user manager's location search on the main thread, turning results into SEARCH_ITEM rows, or the
 * empty row when there are none. Failures become a UI error through ErrorUtils. loadData returns
 * an empty, final result, so rows come only from search, and release also disposes the pending
 * search.
 */
package com.meltatra.longtunman.feature.search.location.vm

import app.analytics.ExternalAnalyticsUtil
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import errorutil.ErrorUtils
import app.feed.dao.SyteVanItemContent as FeedItemData
import io.reactivex.android.schedulers.AndroidSchedulers
import pm.ListItemModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import app.graphql.adapter.SearchLocationAdapter
import locationview.SearchLocationItemView
import app.stat2.SinkManager
import user.UserManager
import app.base.BaseListViewModel

class SearchLocationFragmentViewModel(
    private val userManager: UserManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {

    private val loadingState: FeedItemData = ListItemModel(
        id = "LOADING",
        type = SearchLocationAdapter.ViewType.LOADING,
        data = BaseLoadingView.LoadingData("::NoStatTarget::")
    )

    private val emptyState = ListItemModel(
        id = "EMPTY",
        type = SearchLocationAdapter.ViewType.EMPTY,
        data = EmptyUITemplateView.EmptyUIData(
            R.drawable.img_100_solid_no_results,
            R.string.all__empty_title,
            null,
            null,
            "::NoStatTarget::"
        )
    )

    override fun getLoadingItem(): FeedItemData {
        return loadingState
    }

    override fun getEmptyItem(): ListItemModel {
        return emptyState
    }

    /**
     * No paging state to clear.
     */
    override fun onReset() = Unit

    /**
     * Returns an empty result with hasMore false, so the base list never pages.
     */
    override fun loadData(): Single<BaseListViewModel.Result> {
        return Single.just(
            BaseListViewModel.Result(
                items = emptyArray(),
                hasMore = false
            )
        )
    }

    private var currentPage = 0

    /**
     * The one active search subscription, kept so a newer search or release can cancel it.
     */
    private var searchDisposable: Disposable? = null

    override fun getCurrentPage(): Int {
        return currentPage
    }

    /**
     * Runs the base release first, then disposes and drops the pending search so its results are
     * never delivered.
     */
    override fun release() {
        super.release()

        searchDisposable?.dispose()
        searchDisposable = null
    }

    fun search(query: String?) {
        getItems().clear()
        showLoading()

        // Cancels the previous query so its late results cannot be appended after this one's.
        searchDisposable?.dispose()

        // A null query is sent as an empty string.
        searchDisposable = userManager.searchLocations(query ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val searchResult =
                        it.items.map {
                            // Every result row gets the same id; the location's own id travels in
                            // the row data.
                            ListItemModel(
                                id = "SEARCH_ITEM",
                                type = SearchLocationAdapter.ViewType.SEARCH_ITEM,
                                data = SearchLocationItemView.Data(
                                    it.id,
                                    it.name,
                                    it.address,
                                    "::NoStatTarget::"
                                )
                            )
                        }
                    // Loading is hidden before the results are added and the empty check runs.
                    hideLoading()
                    getItems().addAll(searchResult)

                    // The list was cleared at the start of search, so it is empty here only when
                    // the search returned no items.
                    if (getItems().isEmpty()) {
                        getItems().add(getEmptyItem())
                    }

                    notifyItemsChanged()

                },
                {
                    // Errors are turned into a UI error and passed to the base showError.
                    val errorUi = ErrorUtils.toUiError(it)
                    showError(errorUi)
                }
            )


    }


}
