/*
 * Drives a paged list inside a ViewModel. loadNextPage runs the subclass's Single on the IO
 * scheduler, appends each result's data to items on the main thread, and publishes a ViewState
 * through LiveData. While a request runs, a placeholder built from getTemplateItem or firstItem
 * sits in the list and hasMore is true; success or failure removes the placeholder and clears
 * hasMore. failed, canLoadMore and started decide whether tryLoadNext, onScrolled and refresh may
 * start a load, and reset cancels the current request and rebuilds the list from
 * createInitialItems before reloading.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.feed.dao.FeedItem
import app.paging.Resources2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.stat2.SinkManager
import app.stats.ContainerState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects
import java.util.UUID

abstract class ErrorDialog(private val sinkManager: SinkManager, private val externalAnalyticsUtil: EventTracker) : ViewModel(), ContainerState {
    /**
     * items copies itemList1 when the state is built, while itemList1 is the view model's live
     * list, so observers reading items see the list as it was when posted.
     */
    data class ViewState constructor(val itemList1: List<FeedItem>, val error: ErrorInfo?, val isLoading: Boolean) {
        val items = itemList1.toList()
    }

    data class LoadNextResult constructor(val data: Array<out Any?>, val hasMore: Boolean, val queryName: String? = null) {

    }

    /** The callbacks of a list's error row, which the list's listener types extend; the row calls none of its own. */
    interface Listener

    private val stateLiveData = MutableLiveData<Resources2<Unit>>()
    val loadingLiveData: LiveData<Resources2<Unit>> = stateLiveData
    private val viewStateLiveData = MutableLiveData<ViewState>()
    val loadedLiveData = MutableLiveData<Boolean>()
    val itemsLiveData: LiveData<Array<Int>> = MutableLiveData()
    /**
     * The getter swaps in a new container once the current one is disposed, so work added after
     * reset or dispose2 is still tracked.
     */
    var disposables: CompositeDisposable = CompositeDisposable()
        private set
        get() {
            if (field.isDisposed) {
                field = CompositeDisposable()
            }
            return field
        }
    private var loadDisposable: Disposable? = null

    @JvmField protected val items = ArrayList<FeedItem>()

    private var failed = false
    private var started = false

    private var refreshing = false
    /**
     * True from reset or startLoading until the next load ends; it makes the placeholder come from
     * firstItem instead of a fresh template copy.
     */
    private var pendingReload = false
    private var totalCount: Int = 0

    private val selectedItems = mutableSetOf<Any>()

    protected abstract fun getInitialCount(): Int
    /**
     * True while a request is running: it is set by loadNextPage and the placeholder helpers and
     * cleared on completion. postValueInternal uses it as the isLoading fallback.
     */
    @JvmField protected var hasMore = true
    /**
     * Taken from the last result's hasMore; once false, loadNextPage returns at once until reset
     * sets it back.
     */
    private var canLoadMore = true
    override val childIds: MutableSet<Any>
        get() = selectedItems

    /**
     * loadingLiveData is the same object as stateLiveData, so the cast holds and the loading state
     * starts with a value.
     */
    init {
        (loadingLiveData as MutableLiveData<Resources2<Unit>>).setValue(Resources2.of(Unit))
    }


    protected abstract fun cancelRequests()
    fun getViewState(): LiveData<ViewState> {
        return viewStateLiveData
    }

    /**
     * The non-deferred path goes through setValue and must run on the main thread; the deferred
     * path uses postValue, may be called from any thread and arrives later. Both report loading as
     * false.
     */
    fun handleError(error: ErrorInfo, deferred: Boolean = false) {
        if (!deferred) {
            postValueInternal(false, error, immediate = true)
            return
        }
        postValueInternal(false, error, immediate = false)
    }

    protected abstract fun createObservable(): Single<LoadNextResult>

    open fun createInitialItems(): List<FeedItem> {
        return emptyList()
    }

    override fun getStatCollector(): SinkManager {
        return sinkManager
    }

    protected open fun getTemplateItem(): FeedItem? = null
    protected open fun getDefaultItem(): FeedItem? = null

    // Without a stored item a fresh copy of the template is handed out
    protected open val firstItem: FeedItem? = null
        get() = field ?: createItemWithNewId()

    /**
     * started is set even when canLoadMore stops the load, so a later refresh takes the reset
     * path. The placeholder is added before the request so it shows at once, and the result comes
     * back on the main thread.
     */
    protected fun loadNextPage() {
        started = true
        if (!canLoadMore) {
            return
        }
        if (pendingReload) {
            addCachedItemIfMissing()
        } else {
            addNewItemIfMissing()
        }
        hasMore = true
        externalAnalyticsUtil.logFetchList()
        val observable = createObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        loadDisposable = observable.subscribe(
            { loadNextResult: LoadNextResult -> handleLoadSuccess(loadNextResult) },
            { e: Throwable -> handleLoadError(e) })
    }

    protected fun isStarted(): Boolean = started
    protected fun isHasMore(): Boolean = hasMore
    protected fun isLoadingEnabled(): Boolean = canLoadMore


    /**
     * result.data is appended through an unchecked cast, so each element must be a FeedItem or
     * later reads of items fail.
     */
    private fun handleLoadSuccess(result: LoadNextResult) {
        hasMore = false
        totalCount++
        @Suppress("UNCHECKED_CAST")
        (items as MutableList<Any?>).addAll(result.data)
        canLoadMore = result.hasMore
        if (pendingReload) {
            removeCachedItem()
        } else {
            removeNewItem()
        }
        refreshing = false
        pendingReload = false

        // A finished list with no entries gets the default item, if there is one, as its only
        // entry.
        if (items.isEmpty() && !canLoadMore) {
            getDefaultItem()?.let { items.add(it) }
        }

        postValueInternal(loading = null, error = null, immediate = true)
        loadedLiveData.setValue(true)
    }

    private fun handleLoadError(e: Throwable) {
        onLoadError(e.toErrorInfo())
    }

    /**
     * Skipped while a request runs or after a failure, so clearFailed or reset must come before a
     * retry; canLoadMore is checked inside loadNextPage.
     */
    open fun tryLoadNext() {
        if (!hasMore && !failed) {
            loadNextPage()
        }
    }

    open fun onItemsLoaded(newList: List<FeedItem>) {

    }

    open fun onLoadError(error: ErrorInfo) {
        if (pendingReload) {
            removeCachedItem()
        } else {
            removeNewItem()
        }
        refreshing = false
        pendingReload = false
        failed = true
        postValueInternal(error = error)
    }

    open fun onLoadComplete() {

    }

    open fun onScrolled(firstVisibleItem: Int, visibleItemCount: Int) {
        if (!hasMore && !failed && canLoadMore) {
            // Loads when the last visible row is within five of the end: with 20 items,
            // firstVisibleItem 10 and visibleItemCount 5, 15 >= 15 starts the next page.
            if (visibleItemCount + firstVisibleItem >= items.size - 5) {
                loadNextPage()
            }
        }
    }

    /**
     * immediate uses setValue and needs the main thread; otherwise postValue is used, which may
     * merge values posted in quick succession.
     */
    protected fun postValueInternal(loading: Boolean? = null, error: ErrorInfo? = null, immediate: Boolean = true) {
        if (immediate) {
            viewStateLiveData.setValue(ViewState(items, error, loading ?: hasMore))
        } else {
            viewStateLiveData.postValue(ViewState(items, error, loading ?: hasMore))
        }
    }

    open fun refresh() {
        if (started) {
            reset()
            loadNextPage()
        } else {
            startLoading()
        }
    }


    /**
     * Matches by itemTypeEnum, not id, so any item of the template's type counts as the
     * placeholder being present; each createItemWithNewId call builds a new copy, used here only
     * for its type.
     */
    protected open fun addNewItemIfMissing() {
        val matches = if (Objects.nonNull(items) && items.isNotEmpty()) {
            items.count { it.itemTypeEnum == createItemWithNewId()?.itemTypeEnum }
        } else {
            0
        }

        if (matches == 0) {
            createItemWithNewId()?.let {
                hasMore = true
                items.add(it)

                postValueInternal(immediate = false)
            }
        }
    }

    /**
     * Removes every item of the template's type; without a template nothing is removed, but
     * hasMore is still cleared.
     */
    protected fun removeNewItem() {
        hasMore = false
        createItemWithNewId()?.let {
            items.removeAll { item: FeedItem ->
                item.itemTypeEnum == it.itemTypeEnum
            }
        }
    }

    /**
     * Same as addNewItemIfMissing, but with firstItem as the placeholder.
     */
    protected fun addCachedItemIfMissing() {
        val matches = if (Objects.nonNull(items) && items.isNotEmpty()) {
            items.count { it.itemTypeEnum == firstItem?.itemTypeEnum }
        } else {
            0
        }

        if (matches == 0) {
            firstItem?.let {
                hasMore = true
                items.add(it)

                postValueInternal(immediate = false)
            }
        }
    }

    private fun removeCachedItem() {
        hasMore = false
        firstItem?.let {
            items.removeAll { item ->
                item.itemTypeEnum == it.itemTypeEnum
            }
        }
    }


    /**
     * In-flight work is cancelled and disposed before items is cleared, so a late result can't
     * append to the new list. The cleared state goes out through postValue and reaches observers
     * later.
     */
    fun reset() {
        stateLiveData.setValue(Resources2.of(Unit))
        clearFailed()
        cancelRequests()
        disposables.dispose()
        refreshing = true
        pendingReload = true
        canLoadMore = true
        loadDisposable?.dispose()
        hasMore = false
        items.clear()
        // totalCount restarts from getInitialCount() and gains one per successful page.
        totalCount = getInitialCount()
        items.addAll(0, createInitialItems())
        childIds.clear()
        postValueInternal(immediate = false)
    }

    fun clearFailed() {
        failed = false
    }

    protected fun setFailed(failed: Boolean) {
        this.failed = failed
    }

    protected fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    protected fun setPendingReload(reload: Boolean) {
        this.pendingReload = reload
    }

    protected fun setStarted(started: Boolean) {
        this.started = started
    }

    /**
     * Does nothing once started; refresh calls it only before the first load. Initial items go in
     * front of anything already in items.
     */
    open fun startLoading() {
        if (!started) {
            pendingReload = true
            items.addAll(0, createInitialItems())
            totalCount = getInitialCount()
            loadNextPage()
        }
    }

    fun getExternalAnalyticsUtil(): EventTracker {
        return externalAnalyticsUtil
    }

    /**
     * Leaves items and flags as they are; if a request is cut off, hasMore stays true, so
     * tryLoadNext and onScrolled start nothing until reset.
     */
    public open fun dispose2() {
        loadDisposable?.dispose()
        disposables.dispose()
    }

    /**
     * Every entry with updatedItem's id is replaced, so duplicates all change; an unknown id
     * returns without posting. With refresh, the post uses setValue and must run on the main
     * thread.
     */
    fun updateItem(updatedItem: FeedItem, refresh: Boolean = true) {
        val indexes = items.mapIndexedNotNull { index, item -> if (item.id == updatedItem.id) index else null }
        if (indexes.isEmpty()) {
            return
        }

        for (index in indexes) {
            items[index] = updatedItem
        }

        if (refresh) {
            postValueInternal(immediate = true)
        }
    }

    private fun createItemWithNewId(): FeedItem? {
        // Returns null without a template item, which turns placeholders off.
        return getTemplateItem()?.withId(UUID.randomUUID().toString())
    }

    protected fun getItems(): ArrayList<FeedItem> {
        return this.items
    }

    protected fun getMutableViewState(): MutableLiveData<ViewState> {
        return viewStateLiveData
    }
}
