/*
 * View model that shows a fixed list of feed items with no paging: fetchNextPage and visibility
 * changes do nothing. Its flags are private, and only setRefreshEnabled changes one of them.
 */
package com.meltatra.longtunman.common.feed.view.locationAffiliate

import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import app.feed.dao.FeedItem
import app.stat2.SinkManager

class LocationAffiliateViewModel(
    private val list: List<FeedItem>,
    private val sinkManager: SinkManager
) : BaseHorizontalListView.HorizontalListViewModel() {

    override val emptyItems: List<FeedItem> = emptyList()

    init {
        // Seeds the shown items once from the constructor list.
        mutableItems.value = list
    }

    override fun fetchNextPage() {}

    override fun canLoadMore(): Boolean {
        // Always false, as loadMoreEnabled is never reassigned.
        return loadMoreEnabled
    }

    override fun isEnded(): Boolean {
        // Reports the last value passed to setRefreshEnabled.
        return isEmpty
    }

    override fun isLoading(): Boolean {
        // Always false, as isRefreshing is never reassigned.
        return isRefreshing
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun getPageItems(): List<FeedItem> {
        // Returns the empty list, not the items seeded in init.
        return emptyItems
    }

    override fun getStatCollector(): SinkManager {
        return sinkManager
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        isEmpty = enabled
    }

    private var isEmpty = false

    private var isRefreshing = false

    private var loadMoreEnabled = false
}
