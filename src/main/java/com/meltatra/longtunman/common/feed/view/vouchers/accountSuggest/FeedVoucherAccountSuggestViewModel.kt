/*
 * A horizontal list view model that publishes a fixed list of feed items once, at construction,
 * and never loads more pages. It keeps a refresh flag that callers can set and read. ended and
 * loading stay false because nothing in this class assigns them. The stat collector is the
 * SinkManager passed in.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.accountSuggest

import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import app.feed.dao.FeedItem
import app.stat2.SinkManager

class FeedVoucherAccountSuggestViewModel(
    private val data: List<FeedItem>,
    private val sinkManager: SinkManager,
) : BaseHorizontalListView.HorizontalListViewModel() {

    private var ended = false
    private var loading = false
    private var refreshEnabled = false

    init {
        mutableItems.value = data
    }

    // The list is fixed, so paging and visibility callbacks do nothing.
    override fun isEnded(): Boolean = ended
    /**
     * The flag is only stored here; nothing in this class reacts to it.
     */
    override fun setRefreshEnabled(isRefresh: Boolean) {
        refreshEnabled = isRefresh
    }
    fun isRefreshEnabled(): Boolean = refreshEnabled
    override fun isLoading(): Boolean = loading
    override val emptyItems: List<FeedItem> = emptyList()
    override fun canLoadMore(): Boolean = false
    override fun getPageItems(): List<FeedItem> = emptyList()
    override fun fetchNextPage() {}
    override fun onVisibilityChanged(isVisible: Boolean) {}
    override fun getStatCollector(): SinkManager = sinkManager
}
