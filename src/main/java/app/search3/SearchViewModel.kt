/*
 * Holds the list for a location keyword search. search() clears the list, calls the base's
 * addNewItemIfMissing and queries the account repository; the result, observed on the main thread,
 * replaces that new item with one row per state and country, or with the empty row when nothing
 * matched. The base's paging path yields nothing here, since createObservable returns an empty,
 * final page, and failures go to the base's error handler.
 */
package app.search3

import app.base.BaseListViewModel
import app.error.ErrorMapper
import app.feed.dao.FeedItem
import app.graphql3.SearchCountryStateQuery
import app.location.ui.LocationSearchView
import app.paging.RangeResult
import app.repository.AccountRepository
import app.stat2.SinkManager
import app.analytics.EventTracker
import app.ui.adapter.SearchResultAdapter
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import pm.ListItemModel as ComposerItem

class SearchViewModel(private val userManager: AccountRepository, sinkManager: SinkManager, externalAnalyticsUtil: EventTracker) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {

    private val loadingItem: FeedItem = ComposerItem(
        id = "LOADING",
        type = SearchResultAdapter.ItemType.LOADING,
        data = BaseLoadingView.LoadingData("::NoStatTarget::")
    )

    private val emptyItem: ComposerItem = ComposerItem(
        id = "EMPTY",
        type = SearchResultAdapter.ItemType.EMPTY,
        data = EmptyUITemplateView.EmptyUIData(emptyDrawableResId = R.drawable.ic_empty_search, titleResId = R.string.all__empty_title, null, null, statTarget = "::NoStatTarget::")
    )

    private var page = 0

    private var searchJob: Disposable? = null

    override fun getInitialCount(): Int {
        return page
    }

    /**
     * Always an empty page flagged as having no more; rows come only from search().
     */
    override fun createObservable(): Single<LoadNextResult> {
        return Single.just(LoadNextResult(emptyArray(), false))
    }

    override fun cancelRequests() {

    }

    /**
     * Also disposes the pending search, so no result reaches the list after the model is torn
     * down.
     */
    override fun dispose2() {
        super.dispose2()
        searchJob?.dispose()
        searchJob = null
    }

    override fun getTemplateItem(): FeedItem {
        return loadingItem
    }

    override fun getDefaultItem(): ComposerItem {
        return emptyItem
    }

    fun search(keyword: String?) {
        items.clear()

        addNewItemIfMissing()

        // Disposing the previous search first means only the latest keyword's result can reach the
        // list; a null keyword is sent as an empty string.
        searchJob?.dispose()
        searchJob = userManager.searchByKeyword(keyword ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { onSearchResult(it) }, Consumer { onSearchError(it) })
    }

    private fun onSearchResult(result: RangeResult<*>) {
        val rawResult = result.result as Iterable<SearchCountryStateQuery.SearchLocationState>
        val mappedResult = rawResult.map {
            val data = LocationSearchView.Data(
                    locationId = it.id,
                    state = it.state,
                    country = it.country,
                    statTarget = "::NoStatTarget::"
            )

            ComposerItem(
                    id = "SEARCH_ITEM",
                    type = SearchResultAdapter.ItemType.SEARCH_ITEM,
                    data = data
            )
        }

        // The new item is removed before the results are added, so with zero results the list is
        // empty and gets the empty row.
        removeNewItem()
        items.addAll(mappedResult)

        if (items.isEmpty()) {
            items.add(getDefaultItem())
        }

        postValueInternal()
    }

    /**
     * Only reports the mapped error; the items are left as they are.
     */
    private fun onSearchError(err: Throwable) {
        error(ErrorMapper.toErrorInfo(err))
    }
}
