/*
 * List model for the horizontal strip that holds a fixed list of feed items and does no paging.
 * canLoadMore and isLoading are never changed from false, fetchNextPage does nothing, and
 * getPageItems returns an empty list.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.suggest

import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import app.feed.dao.FeedItem
import app.stat2.SinkManager

class VoucherSuggestItem(
    private val data: List<FeedItem>,
    private val sinkManager: SinkManager
) : BaseHorizontalListView.HorizontalListViewModel() {
    init {
        // The items are published once, at construction, and are not replaced later in this class.
        mutableItems.setValue(data)
    }

    override fun getStatCollector(): SinkManager = sinkManager

    private var canLoadMore = false
    private var isLoading = false
    private var isEnded = false

    override fun canLoadMore(): Boolean = canLoadMore
    override fun isLoading(): Boolean = isLoading

    override fun fetchNextPage() = Unit
    override fun isEnded(): Boolean = isEnded

    override fun onVisibilityChanged(visible: Boolean) = Unit

    override fun getPageItems(): List<FeedItem> {
        return emptyList()
    }

    /**
     * Stores the flag in isEnded, so isEnded reports the last value passed here.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        isEnded = enabled
    }
}
