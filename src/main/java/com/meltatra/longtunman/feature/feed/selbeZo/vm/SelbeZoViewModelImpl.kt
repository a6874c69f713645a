/*
 * Feeds cursor-paged series rows into BaseListViewModel and keeps them in step with per-group
 * updates. loadPage asks FeedManager for a page at the stored cursor and wraps each item as a
 * FeedSeriesItem added to pages. It returns their list items with hasNext and saves nextCursor for
 * the following call. clearState resets cursor and pages so loading restarts from the first page.
 * onGroupResult, the FeedGroupObserver callback, replaces or drops a group's row and then
 * refreshes the list.
 */
package com.meltatra.longtunman.feature.feed.selbeZo.vm

import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import feedgroup.FeedGroupObserver
import app.feed.dao.SyteVanItemContent as EmptyState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import listmodel.ItemList
import pm.ListItemModel
import manager.FeedManager
import seriesitem.FeedSeriesItem
import app.stat2.SinkManager
import template.FeedSeriesTemplate
import app.base.BaseListViewModel

class SelbeZoViewModelImpl(
    private val feedManager: FeedManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2
): BaseListViewModel(sinkManager, externalAnalyticsUtil), FeedBaseViewModel, FeedGroupObserver.Listener {
    private var page: Int = 0
    /**
     * Null requests the first page; after each response it holds that response's nextCursor.
     */
    private var cursor: String? = null
    private val pageSize: Int = 10
    private val loadingItem = ListItemModel(
        id = "LOADING_ITEM",
        type = FeedSeriesTemplate.ViewType.LOADING_ITEM,
        data = BaseLoadingView.LoadingData()
    )
    private val emptyItem = ListItemModel(
        id = "EMPTY_TEMPLATE",
        type = FeedSeriesTemplate.ViewType.EMPTY_TEMPLATE,
        data = EmptyUITemplateView.EmptyUIData(
            R.drawable.img_100_solid_no_series,
            R.string.feed__page_series_empty_title,
            null,
            null,
            "::NoStatTarget::"
        )
    )

    override val pages = mutableListOf<FeedGroupObserver>()
    private var disposables = CompositeDisposable()

    override fun disposables(): CompositeDisposable {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // created for later subscriptions.
        if (disposables.isDisposed) disposables = CompositeDisposable()
        return disposables
    }

    protected fun getPageSize(): Int {
        return pageSize
    }

    override fun currentPage(): Int {
        return page
    }

    override fun loadPage(): Single<BaseListViewModel.PageResult> {
        return feedManager.getSeriesFeed(cursor = cursor, size = getPageSize())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                this@SelbeZoViewModelImpl.cursor = it.nextCursor
                val result = mutableListOf<EmptyState>()
                val newList = it.items.map { item ->
                    FeedSeriesItem(
                        item = item,
                        feedManager = feedManager,
                        viewModel = this
                    )
                }
                // pages grows with every loaded page until clearState, and onGroupResult removes
                // entries by groupId.
                pages.addAll(newList)
                newList.forEach { item ->
                    result.add(item.toListItem())
                }

                // Rows follow response order, and hasNext tells the base class whether another
                // page exists.
                BaseListViewModel.PageResult(result.toTypedArray(), it.hasNext)
            }
    }

    override fun clearState() {
        cursor = null
        pages.clear()
    }

    override fun loadingTemplate(): ListItemModel = loadingItem

    override fun emptyTemplate(): ListItemModel = emptyItem

    override fun onGroupResult(groupId: String, daoList: ItemList) {
        // A group that still has items replaces its row; an empty group is dropped entirely.
        if (daoList.items.isNotEmpty()) {
            val index = listItems().indexOfFirst {
                it.id == groupId
            }
            // An unknown groupId leaves the rows unchanged, though the list is still refreshed
            // below.
            if (index >= 0) listItems()[index] = daoList
        } else {
            // Removing from both pages and the displayed rows keeps the two lists aligned for
            // later group results.
            pages.removeAll { it.groupId == groupId }
            listItems().removeAll { it.id == groupId }
        }
        refreshList()
    }
}
