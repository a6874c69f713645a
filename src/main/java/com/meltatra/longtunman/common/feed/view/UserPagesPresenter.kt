/*
 * Loads the current user's pages in cursor-based batches and watches a separately reported count
 * so the list can be reset when that count changes. fetchNextPage requests a batch.
 * applyPageResult stores the cursor, the has-more flag and the total, then notifies the listener,
 * starts the count subscription and publishes the accumulated items. Hiding the view disposes both
 * subscriptions and showing it starts the count check again. clearSeenIds drops the items and the
 * cursor so that paging restarts.
 */
package com.meltatra.longtunman.common.feed.view

import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import pm.ListItemModel as ComposerItem
import app.feed12.PageInboxSubscriptionFragment
import android.net.Uri
import com.branotix.util.photo.PhotoInfo
import app.paging.RangeResult
import app.stat2.SinkManager

class UserPagesPresenter(
    private val currentUserProvider: CurrentUserProvider,
    private val sinkManager: SinkManager
) : BaseHorizontalListView.HorizontalListViewModel() {

    /**
     * Items from every batch are appended here, and the whole list is republished after each
     * result.
     */
    private val pages = mutableListOf<ComposerItem>()
    private var cursor: String? = null
    private var pageSize = 10
    private var enabled = true
    private var loading = false
    private var loaded = false
    private var refreshing = false
    private var loadDisposable: Disposable? = null
    private var refreshDisposable: Disposable? = null
    /**
     * This is set from the result's totalCount. The view treats it as the page count, and
     * onCursorCheck compares it with the reported count.
     */
    var nextCursor: Long? = null
        private set
    private var listener: PagesLoadListener? = null

    interface PagesLoadListener {
        fun onPagesLoaded(pages: List<PageInboxSubscriptionFragment>)
    }

    override fun isEnded(): Boolean {
        return refreshing
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun canLoadMore(): Boolean {
        return enabled
    }

    override fun getStatCollector(): SinkManager {
        return sinkManager
    }

    override fun fetchNextPage() {
        // loading is set before subscribing and cleared by the success or error handler. Results
        // are observed on the main thread, so this state is only touched there.
        setLoading(true)
        loadDisposable = currentUserProvider
            .fetchPageDetails(pageSize, cursor)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ acceptPageLoad(::applyPageResult, it) }) {
                acceptPageLoadError(::handlePageLoadError, it)
            }
    }

    override fun onVisibilityChanged(viewVisible: Boolean) {
        if (viewVisible) {
            startObserving()
        } else {
            refreshDisposable?.dispose()
            refreshDisposable = null
            loadDisposable?.dispose()
            loadDisposable = null
            // The cursor, pages and loaded are kept. When the view is shown again, startObserving
            // can resubscribe because refreshDisposable is now null and loaded is still true.
            setLoading(false)
        }
    }

    override fun getPageItems(): List<ComposerItem> {
        return emptyList()
    }

    override fun clearSeenIds() {
        super.clearSeenIds()
        loadDisposable?.dispose()
        loadDisposable = null
        setLoading(false)
        // refreshDisposable is left untouched and loaded becomes false. After this, startObserving
        // does nothing until the next page arrives, unless the old subscription was already
        // disposed.
        pages.clear()
        this.cursor = null
        setEnabled(true)
        loaded = false
    }

    override fun setRefreshEnabled(refreshEnabled: Boolean) {
        refreshing = refreshEnabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setListener(listener: PagesLoadListener) {
        this.listener = listener
    }

    fun startObserving() {
        // Subscribe once after the first page has loaded, or again once the previous subscription was disposed.
        if (!(loaded && refreshDisposable == null) && refreshDisposable?.isDisposed != true) {
            return
        }
        refreshDisposable = currentUserProvider
            .fetchBoostablePageCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCursorCheck(it) }) { ignoreTickError(it) }
    }

    private fun applyPageResult(result: RangeResult<PageInboxSubscriptionFragment>) {
        setLoading(false)
        // loaded must be true before startObserving runs below, or its guard returns without
        // subscribing.
        loaded = true
        cursor = result.lastId
        setEnabled(result.hasMore)
        nextCursor = result.totalCount
        listener?.onPagesLoaded(result.result.map { it })
        startObserving()
        val next = result.result.map { page ->
            ComposerItem(
                id = page.pageOnAccountFragment.id,
                type = PagesAdapter.ItemType.PAGE,
                data = YourPageView.YourPageData(
                    pageId = page.pageOnAccountFragment.id,
                    pageName = page.pageOnAccountFragment.name.orEmpty(),
                    logo = page.pageOnAccountFragment.profile?.photo?.let {
                        PhotoInfo(it.id, Uri.parse(it.sizeM.photoFragment.src), it.pixelate, it.sizeM.photoFragment.width, it.sizeM.photoFragment.height)
                    },
                    inboxCount = page.unreadCount ?: 0,
                    statTarget = page.pageOnAccountFragment.stat_target
                )
            )
        }
        pages.addAll(next)
        // This publishes the full accumulated list, not just the current batch.
        mutableItems.setValue(pages)
    }

    private fun onCursorCheck(it: Int?) {
        // Reset when the reported count differs from the loaded total and no load is running.
        if (nextCursor != it?.toLong() && !isLoading()) {
            // For example, with a loaded total of 12 and a reported count of 13, reset runs. A
            // null report differs from any non-null total.
            reset()
        }
    }

    private fun ignoreTickError(t: Throwable) {

    }

    private fun acceptPageLoad(accept: (RangeResult<PageInboxSubscriptionFragment>) -> Unit, t: RangeResult<PageInboxSubscriptionFragment>?) {
        accept(t!!)
    }

    private fun acceptPageLoadError(accept: (Throwable) -> Unit, t: Throwable) {
        accept(t)
    }

    private fun handlePageLoadError(it: Throwable) {
        setLoading(false)
    }
}
