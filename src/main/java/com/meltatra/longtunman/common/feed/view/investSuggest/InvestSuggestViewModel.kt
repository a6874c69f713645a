/*
 * A view model over a fixed list of feed items, published once at construction. It never pages:
 * canLoadMore and isLoading stay false, fetchNextPage does nothing, and getPageItems returns an
 * empty list.
 */
package com.meltatra.longtunman.common.feed.view.investSuggest

import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel
import app.feed.dao.FeedItem
import app.stat2.SinkManager

class InvestSuggestViewModel(
    private val list: List<FeedItem>,
    private val sinkManager: SinkManager,
) : HorizontalListViewModel() {
    private var hasMore = false
    private var loading = false
    private var refreshEnabled = false
    private val pageItems: List<FeedItem> = emptyList()

    override fun getStatCollector() = sinkManager

    override fun canLoadMore() = hasMore

    /**
     * Returns the value last stored by setRefreshEnabled, which is false until that is called.
     */
    override fun isEnded() = refreshEnabled

    override fun isLoading() = loading

    init {
        // Publishes the constructor's list as the items when the view model is created.
        mutableItems.value = list
    }

    override fun getPageItems(): List<FeedItem> = pageItems

    override fun fetchNextPage() {
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
    }

    override fun setRefreshEnabled(refreshEnabled: Boolean) {
        this.refreshEnabled = refreshEnabled
    }
}
