/*
 * Drives a paged list for a RecyclerView screen. loadNextPage shows a request item at the end of
 * the list, subscribes to the subclass's createSource() on the io scheduler, and on the main
 * thread either merges the returned page into items or records a failure. Changes to items are
 * published as ViewState snapshots through getResultLiveData(). The flags canLoad, failed,
 * hasMore, started, reloading and resetting are shared by every path: canLoad is set while a page
 * load is in flight, and onScrolled starts another load only when none is running, no failure is
 * recorded and more pages exist. reset() clears the list and state, and refresh() pairs it with a
 * new load.
 */
package app.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed.dao.SyteVanItemContent
import app.feed.dao.DaoTreeUtils
import app.feed.dao.FeedItem
import app.feed.dao.GroupDao
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListGroupModel as MenuSection
import app.paging.Resources2 as Resource
import app.paging.resourceOf
import app.stat2.SinkManager
import app.stats.ContainerState
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemLayoutManager
import com.meltatra.longtunman.R
import java.util.UUID

abstract class PagingViewModel(
        private val sinkManager: SinkManager,
        externalAnalyticsUtil: EventTracker) : ViewModel(), ContainerState {
    /**
     * itemList is copied from itemList1 when the state is built, so observers get a snapshot that
     * later edits to items do not change.
     */
    data class ViewState(private val itemList1: List<SyteVanItemContent>,
                         val error: Resource<ErrorInfo>?,
                         val isLoading: Boolean) {
        val itemList = itemList1.toList()
    }

    data class LoadNextResult(
            val data: Array<out SyteVanItemContent>,
            val hasMore: Boolean,
            private val queryName: String? = null)


    private val analyticsUtil = externalAnalyticsUtil

    /**
     * Set by onFailure and cleared by clearFailed or reset; while it is true, neither onScrolled
     * nor retryIfFailed starts a load.
     */
    private var failed = false
    private var started = false
    private var resetting = false
    /**
     * reset raises both flags, and a finished load, successful or failed, lowers them. reloading
     * makes loadNextPage re-add getCurrentRequest() and makes the cleanup remove items matching
     * that request instead of a newly built base request.
     */
    private var reloading = false

    private var pendingRequest: FeedItem? = null
    private var baseRequest: FeedItem? = null
    protected open fun getPlaceholderItem(): SyteVanItemContent? = null

    /**
     * Incremented once per successful page and set to getPageSize() by reset and retry.
     */
    private var pageIndex = 0
    private var loadDisposable: Disposable? = null
    private val stateLiveData = MutableLiveData<ViewState>()

    private val loadingLiveData = MutableLiveData<Resource<Unit>>()


    /**
     * Same object as loadingLiveData, exposed as read-only LiveData; init writes to it through a
     * cast.
     */
    private val loadingState: LiveData<Resource<Unit>> = loadingLiveData

    private val completedLiveData = MutableLiveData<Boolean>()

    private val extraLiveData = MutableLiveData<Any>()

    @JvmField protected val items = ArrayList<SyteVanItemContent>()

    @JvmField protected val disposables = LinkedHashSet<Any>()

    /**
     * True from the moment a load is started until it succeeds or fails; postValueInternal reports
     * it as isLoading unless told otherwise.
     */
    @JvmField protected var canLoad = true

    /**
     * These are dimension resource ids, not pixel sizes, so callers must resolve them against
     * resources.
     */
    private val defaultSpacing: Int = R.dimen.default_spacing_6
    private val headerSpacing: Int = R.dimen.default_spacing_0
    private val footerSpacing: Int = R.dimen.default_spacing_0

    /**
     * Replaced by getCompositeDisposable once disposed, because a disposed CompositeDisposable
     * disposes anything later added to it.
     */
    private var disposableBag = CompositeDisposable()

    // The subclasses' compositeDisposable is getCompositeDisposable()'s, renewed after reset() disposed it.
    protected val compositeDisposable: CompositeDisposable
        @JvmName("compositeDisposableOrNew") get() = getCompositeDisposable()

    @JvmField protected var hasMore = true

    protected abstract fun getPageSize(): Int
    protected abstract fun createSource(): Single<LoadNextResult>
    protected abstract fun onReset()


    init {

        (loadingState as MutableLiveData<Resource<Unit>>).setValue(resourceOf(Unit))


    }

    // Copy of the base request with a fresh random id, or null when there is none.
    private fun buildRequest(): FeedItem? {
        val request = getBaseRequest()
        if (request != null) {
            val s1 = UUID.randomUUID().toString()
            return request.withId(s1)
        } else {
            return null
        }
    }


    /**
     * Matching is by id against top-level entries only, and every matching entry is replaced; when
     * nothing matches, nothing is posted.
     */
    fun updateItem(updatedItem: SyteVanItemContent, postAfter: Boolean = true) {
        val indices = ArrayList<Int>()

        for ((index, item) in items.withIndex()) {
            if (item.id == updatedItem.id) {
                indices.add(index)
            }
        }

        if (indices.isNotEmpty()) {
            indices.forEach { index ->
                items[index] = updatedItem
            }
            if (postAfter)
                postValueInternal();
        }
    }


    /**
     * Without retry the state is set synchronously with setValue, so this must run on the main
     * thread; with retry it goes through postValue. Both report isLoading false.
     */
    fun handleError(error: ErrorInfo, shouldRetry: Boolean = false) {
        if (!shouldRetry)
            postValueInternal(isLoading = false, error = error, replace = true)
        else
            postValueInternal(isLoading = false, error = error, replace = false)
    }

    /**
     * Runs on the main thread through observeOn, so items and the LiveData can be changed
     * directly.
     */
    private fun onLoadSuccess(result: LoadNextResult) {
        canLoad = false
        pageIndex++

        hasMore = result.hasMore


        // Takes out the request item that loadNextPage placed at the end before the page data is
        // appended.
        if (reloading) {
            updateFromRequest()
        } else {
            reloadFromBase()
        }

        resetting = false
        reloading = false

        val lastItem = items.lastOrNull() as? GroupDao
        val itemId = lastItem?.id
        val newFirstItem = result.data.firstOrNull() as? GroupDao
        val newItemId = newFirstItem?.id

        // A group continued on the next page is merged into the last loaded group.
        if (itemId != null && itemId == newItemId) {

            // With items [A, G1] and a page [G2, B] where G1 and G2 share an id, the list becomes
            // [A, G1 merged with G2, B].
            items[items.lastIndex] = lastItem!!.mergeWith(newFirstItem!!)
            val newItems = result.data.toMutableList()
            newItems.removeAt(0)
            items.addAll(newItems)

        } else {
            items.addAll(result.data)
        }

        // The placeholder is added only when nothing was loaded and no further page exists. A null
        // getPlaceholderItem() adds nothing.
        if (items.isEmpty() && !result.hasMore) {
            getPlaceholderItem()?.let {
                items += it
            }
        }

        postValueInternal()
        // Set to true after every successful page; nothing here sets it back to false.
        completedLiveData.setValue(true)

    }

    private fun onLoadError(e: Throwable) {
        canLoad = false
        onFailure(ErrorMapper.toErrorInfo(e))
    }

    /**
     * The item is added only when no entry already holds its content key, so repeated calls do not
     * duplicate it. A trailing MenuSection is replaced with the item rather than followed by it.
     */
    private fun appendItem(item: FeedItem) {

        val count = items.count { it.hasContentKey(item.contentKey()) }

        if (count == 0) {
            canLoad = true

            val lastItem = items.lastOrNull() as? MenuSection
            if (lastItem != null) {
                items[items.size - 1] = lastItem.replaceWith(item)
            } else {
                items.add(item)
            }

            postValueInternal(replace = false)
        }
    }

    /**
     * Each matching entry is asked to drop the request's content; a returned replacement takes its
     * place, a null result removes it. Nothing is posted here.
     */
    private fun removeItemsMatching(request: FeedItem) {
        canLoad = false

        val removeIndices = ArrayList<Int>()
        items.forEachIndexed{ index, item ->
            if (item.hasContentKey(request.contentKey())) {
                removeIndices.add(index)
            }
        }


        // Walk backwards so that removals keep the remaining indices valid.
        removeIndices.reversed().forEach { t: Int ->
            items[t].removeContent { it.contentKey() == request.contentKey() }?.let { newItem ->
                items[t] = newItem
            } ?: items.removeAt(t)
        }
    }

    private fun updateFromRequest() {
        val request = getCurrentRequest();
        if (request != null) {
            removeItemsMatching(request)
        }
    }


    protected open fun getBaseRequest(): FeedItem? {
        return baseRequest
    }

    protected open fun getCurrentRequest(): FeedItem? {
        return pendingRequest ?: buildRequest()
    }


    /**
     * Acts only before the first load has started; afterwards it does nothing, and refresh goes
     * through reset instead.
     */
    open fun retry() {
        if (!started) {
            reloading = true
            pageIndex = getPageSize()
            prependLoadedItems()
        }
    }

    open fun getFooterSpacing(): Int = footerSpacing
    open fun getHeaderSpacing(): Int = headerSpacing
    protected open fun prependLoadedItems() {
        items.addAll(0, getInitialItems())
        loadNextPage()
    }

    open fun getDefaultSpacing() = defaultSpacing

    fun getLoadingState() = loadingState

    open fun getInitialItems(): List<SyteVanItemContent> = listOf()

    protected fun getStateLiveData2() = stateLiveData

    protected fun isResetting(): Boolean = resetting

    fun isReloading(): Boolean {
        return reloading
    }

    final override fun getStatCollector() = sinkManager


    protected fun isStarted(): Boolean {
        return started
    }

    /**
     * Does not check canLoad itself; onScrolled and retryIfFailed make that check before calling.
     */
    protected fun loadNextPage() {

        started = true

        if (hasMore) {

            if (reloading) {
                reloadCurrentRequest()
            } else {
                loadFirstPage()
            }


            // Set before subscribing so the request item's post reports loading and onScrolled
            // waits for this result.
            canLoad = true
            analyticsUtil.logFetchList()
            loadDisposable = createSource()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> onLoadSuccess(result) }, { error -> onLoadError(error) })

        }
    }

    protected open fun loadFirstPage() {

        buildRequest()?.let { appendItem(it) }
    }


    /**
     * Loads the next page when no load is running and no failure is recorded.
     */
    open fun retryIfFailed() {
        if (!canLoad && !failed)
            loadNextPage()
    }

    open fun onRefresh() {

    }

    open fun onNewList(newList: List<*>) {

    }

    protected fun reloadCurrentRequest() {
        getCurrentRequest()?.let { appendItem(it) }
    }

    /**
     * Does the same request cleanup as a successful load but adds no data. It marks the list
     * failed, which blocks scroll-triggered loads until clearFailed or reset.
     */
    open fun onFailure(error: ErrorInfo) {

        if (reloading) {
            updateFromRequest()
        } else {
            reloadFromBase()
        }

        resetting = false
        reloading = false

        failed = true

        postValueInternal(error = error)
    }

    /**
     * Runs synchronously, so it must be called on the main thread. Disposing loadDisposable keeps
     * a pending page from landing in the cleared list.
     */
    open fun reset() {

        loadingLiveData.setValue(resourceOf(Unit))
        clearFailed()

        onReset()
        getCompositeDisposable().dispose()

        resetting = true
        reloading = true
        hasMore = true

        loadDisposable?.dispose()

        canLoad = false

        items.clear()
        pageIndex =
            getPageSize()

        items += getInitialItems()
        // Clears the set that childIds exposes.
        getDisposables().clear()

        postValueInternal(replace = false)
    }

    override val childIds: MutableSet<Any>
        get() = disposables

    fun getDisposables(): MutableSet<Any> {
        return disposables
    }

    fun clearFailed() {
        failed = false
    }


    /**
     * With 20 items, firstVisibleItem 10 and visibleItemCount 5, 15 >= 15 triggers a load, so the
     * next page starts five items before the end.
     */
    open fun onScrolled(firstVisibleItem: Int, visibleItemCount: Int) {

        if (!canLoad && !failed && hasMore) {
            if ((visibleItemCount + firstVisibleItem) >= items.size - 5) {
                loadNextPage()
            }
        }
    }


    /**
     * A null isLoading falls back to canLoad. replace uses setValue, which needs the main thread
     * and delivers immediately; otherwise postValue queues the state, and a newer post before
     * delivery replaces it.
     */
    protected fun postValueInternal(isLoading: Boolean? = null, error: ErrorInfo? = null, replace: Boolean = true) {
        val errorResource = error?.let { resourceOf(error) }
        val state = ViewState(
            itemList1 = items,
            error = errorResource,
            isLoading = isLoading ?: canLoad
        )

        if (replace) {
            stateLiveData.setValue(state)
        } else {
            stateLiveData.postValue(state)
        }
    }


    /**
     * After the first load, reset clears everything and loadNextPage, now reloading, re-adds the
     * current request before fetching.
     */
    open fun refresh() {
        if (started) {
            reset()
            loadNextPage()
        } else {
            retry()
        }
    }

    open fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return CenterItemLayoutManager(context)
    }





    /**
     * Filters through DaoTreeUtils and refills items in place without posting; callers publish
     * with postValueInternal.
     */
    protected fun removeItemsWhere(predicate: (item: SyteVanItemContent) -> Boolean) {
        val result = DaoTreeUtils.filterDaos(items, predicate)
        items.clear()
        items.addAll(result)
    }


    fun getCompositeDisposable(): CompositeDisposable {
        if (disposableBag.isDisposed) {
            disposableBag = CompositeDisposable()
        }
        return disposableBag
    }

    /**
     * Stops any page load and the subscriptions in the bag when the ViewModel is cleared.
     */
    public override fun onCleared() {

        loadDisposable?.dispose()
        getCompositeDisposable().dispose()

    }


    /**
     * Refills items with DaoTreeUtils' result but does not post, unlike removeItemById.
     */
    protected fun removeItemsById(daoId: String) {

        val newList = DaoTreeUtils.removeDaoById(items, daoId)
        items.clear()
        items.addAll(newList)

    }

    /**
     * Removes only top-level entries with this id, adds the placeholder if the list ends up empty,
     * then publishes.
     */
    fun removeItemById(id: String) {
        items.removeAll {
            it.id == (id)
        }
        if (items.isEmpty()) {
            getPlaceholderItem()?.let {
                items += it
            }
        }

        postValueInternal()
    }

    fun getAnalyticsUtil(): EventTracker {
        return analyticsUtil
    }

    protected fun getPageIndex(): Int {
        return pageIndex
    }


    /**
     * buildRequest gives the copy a new random id, so this removes by content key only and ignores
     * whatever id was shown before.
     */
    fun reloadFromBase() {
        val request = buildRequest()
        if (request != null) {
            removeItemsMatching(request)
        }
    }

    fun getResultLiveData(): LiveData<ViewState> = stateLiveData


    open fun createItemDecoration(context: Context): RecyclerView.ItemDecoration? {
        return null
    }

    protected fun getItems(): ArrayList<SyteVanItemContent> {
        return items
    }

    fun getExtraLiveData(): LiveData<Any> {
        return extraLiveData
    }

    fun getCompletedLiveData(): MutableLiveData<Boolean> {
        return completedLiveData
    }

    protected fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    protected fun setCanLoad(canLoad: Boolean) {
        this.canLoad = canLoad
    }

    protected fun getCanLoad(): Boolean {
        return canLoad
    }

    protected fun setResetting(resetting: Boolean) {
        this.resetting = resetting
    }

}
