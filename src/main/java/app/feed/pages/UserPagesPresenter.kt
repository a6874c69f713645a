/*
 * Loads the user's pages in cursor-based batches of pageSize and maps each to a list row, with an
 * add-page row shown first. After the first batch it subscribes once to a count from the current
 * user provider. When that count differs from the total in the last response and no batches
 * remain, the list is refreshed. cancelRequests clears the paging state, and disposeSubscription
 * ends the count subscription so a later loadPagesIfNeeded can start a new one.
 */
package app.feed.pages

import app.analytics.EventTracker
import app.base.BaseListViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import pm.ListItemModel as ComposerItem
import context.ContextProvider
import app.feed.adapter.PageItemAdapter
import app.feed.view.AddPageView
import com.meltatra.longtunman.common.feed.view.YourPageView
import pageprofile.PageMapper
import app.feed12.PageInboxSubscriptionFragment
import app.feed.dao.SyteVanItemContent as ListItem
import app.paging.RangeResult
import app.stat2.SinkManager
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.TextItemView

/**
 * Presenter for the 'pages' section of 'user' view.
 */
class UserPagesPresenter(
    contextProvider: ContextProvider,
    private val currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {

    private var pageOffset = 0
    /**
     * Holds the lastId of the latest response and is passed to the next fetch; null means the
     * fetch starts from the beginning.
     */
    private var cursor: String? = null
    /**
     * Holds the totalCount of the latest response, which onPageIdChanged compares with the fetched
     * count.
     */
    private var latestItemId: Long? = null
    private var pageDisposable: Disposable? = null
    /**
     * Becomes true after a non-null response and is cleared by cancelRequests; the count
     * subscription waits for it.
     */
    private var loaded = false

    private val loadingState = ComposerItem(
        "LOADING",
        PageItemAdapter.ViewType.LOADING,
        BaseLoadingView.LoadingData("::NoStatTarget::")
    )
    private val emptyState = ComposerItem(
        "EMPTY",
        PageItemAdapter.ViewType.EMPTY,
        TextItemView.Data(
            contextProvider.context.getString(R.string.feed__user_your_page_empty),
            "::NoStatTarget::"
        )
    )

    override fun getInitialCount(): Int = pageOffset

    override fun createInitialItems(): List<ComposerItem> =
        listOf(
            ComposerItem(
                "ADD_PAGE",
                PageItemAdapter.ViewType.ADD_PAGE,
                AddPageView.Data("::NoStatTarget::")
            )
        )

    override fun getDefaultItem() = emptyState

    override fun getTemplateItem() = loadingState

    fun disposeSubscription() {
        pageDisposable?.dispose()
        pageDisposable = null
    }

    fun loadPagesIfNeeded() {
        // Before the first response, loaded is false and the disposable is null, so nothing
        // starts. After it, loaded is true and a subscription starts, and later calls skip while
        // it is live. A new one starts only after disposeSubscription nulls the field, or once the
        // old one is disposed.
        if ((loaded && pageDisposable == null) || pageDisposable?.isDisposed == true) {
            pageDisposable = currentUserProvider.fetchBoostablePageCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPageIdChanged, this::ignoreError)
        }
    }

    private fun ignoreError(error: Throwable?) {
        // errors are ignored
    }

    /**
     * Loads the next batch of pages after [cursor].
     */
    override fun createObservable(): Single<LoadNextResult> =
        currentUserProvider.fetchPageDetails(
            pageSize,
            cursor
        ).observeOn(AndroidSchedulers.mainThread())
            .map(this::applyResponse)

    /**
     * Clearing cursor makes the next createObservable start from the first batch. pageDisposable
     * is left as is.
     */
    override fun cancelRequests() {
        cursor = null
        latestItemId = null
        loaded = false
    }

    private fun applyResponse(response: RangeResult<PageInboxSubscriptionFragment>?): LoadNextResult {
        // A null response yields no items and no more batches, and the paging state is left
        // unchanged.
        response ?: return LoadNextResult(emptyArray(), false)
        cursor = response.lastId
        latestItemId = response.totalCount
        loaded = true
        // The first successful batch is what starts the count subscription, since loaded was just
        // set.
        loadPagesIfNeeded()
        return LoadNextResult(data = toPageItems(
            response.result
        ).toTypedArray(),
            hasMore = response.hasMore)
    }

    private fun toPageItems(pageList: List<PageInboxSubscriptionFragment>): List<ListItem> =
        pageList.map { pageItem ->
            pageItem.pageOnAccountFragment.run {
                // A missing name becomes an empty string and a missing unread count
                // becomes 0.
                ComposerItem(
                    id,
                    PageItemAdapter.ViewType.ITEM,
                    YourPageView.YourPageData(
                        id,
                        name ?: "",
                        PageMapper.getPhotoS(this),
                        pageItem.unreadCount ?: 0,
                        "::NoStatTarget::"
                    )
                )
            }
        }

    private fun onPageIdChanged(pageId: Int?) {
        // Refresh only when the value differs from the last loaded one and nothing more is left to load.
        if (latestItemId == null || latestItemId != pageId?.toLong()) {
            if (!isHasMore()) {
                refresh()
            }
        }
    }

    /**
     * Each fetch asks for up to 10 pages.
     */
    protected val pageSize: Int
        get() = 10
}
