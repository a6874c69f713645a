/*
 * Fixed, non-paging view model for the voucher strip. The constructor's list is published once
 * into the base class's mutableItems, and analytics go to the given SinkManager.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.location

import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import app.feed.dao.FeedItem
import app.stat2.SinkManager

class VoucherLocationViewModel(private val list: List<FeedItem>, private val sinkManager: SinkManager) :
    BaseHorizontalListView.HorizontalListViewModel() {

    private var _refreshEnabled = false
    private var _canLoadMore = false
    private var _isEndReached = false

    override fun getStatCollector(): SinkManager {
        return sinkManager
    }

    /**
     * Does nothing, so no items are ever loaded beyond the constructor's list.
     */
    override fun fetchNextPage() {
    }

    override fun onVisibilityChanged(isVisible: Boolean) {}

    override fun canLoadMore(): Boolean {
        return _refreshEnabled
    }

    override fun isLoading(): Boolean {
        return _isEndReached
    }

    override fun isEnded(): Boolean {
        return _canLoadMore
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        _isEndReached = enabled
    }

    private val _items: List<FeedItem> = emptyList()
    override fun getPageItems(): List<FeedItem> {
        return _items
    }

    init {
        // Runs after the property initializers above, so the list is in place as soon as
        // construction finishes.
        mutableItems.value = list
    }
}
