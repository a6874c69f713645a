/*
 * Drives a horizontally scrolling home menu as a paged list. fetchNextPage asks the FeedPageLoader
 * for the page after the stored cursor, and onPageLoaded or onPageError then update the shared
 * state on the main thread. The fields _loading, _initial, _error and _cursor are changed only by
 * these callbacks, the setters and clearSeenIds, and are read back through isLoading, canLoadMore
 * and isEnded. clearSeenIds resets the list to emptyItems, and updateMenuSelection re-marks the
 * selected entry without loading anything.
 */
package app.feed4

import app.homemenu.HomeMenuAdapter
import app.homemenu.item.HomeMenuItem
import app.homemenu.item.withSelected
import app.feed.dao.FeedItem
import app.paging.RangeResult
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import app.stat2.SinkManager
import com.meltatra.longtunman.common.feed.view.homeMenus.view.FeedHomeMenuItemView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.HomeMenuButtonView
import com.meltatra.longtunman.common.feed.view.homeMenus.view.HomeMenuPodcastView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID

class FeedHomeMenuPresenter(
    private val sinkManager: SinkManager,
    private val listener: FeedPageLoader,
    private val selectedMenu: () -> FeedHomeViewModelImpl.HomeMenuData
) : BaseHorizontalListView.HorizontalListViewModel() {

    /**
     * _initial starts true and afterwards holds the last page's hasMore, so loading is offered
     * until a page reports no more.
     */
    override fun canLoadMore(): Boolean {
        return _initial
    }


    /**
     * Only records the error flag, which isEnded returns: true after onPageError, false after
     * clearSeenIds.
     */
    override fun setRefreshEnabled(error: Boolean) {
        _error = error
    }

    override fun isEnded(): Boolean =
        _error

    override fun isLoading(): Boolean =
        _loading

    /**
     * Each placeholder gets its own random UUID, so no two share an id; onPageLoaded removes them
     * all by their LOADING type.
     */
    override fun getPageItems(): MutableList<HomeMenuItem> =
        run {
            val result = mutableListOf<HomeMenuItem>()
            result.add(loadingItem())
            result.add(loadingItem())
            result.add(loadingItem())
            result.add(loadingItem())
            result.add(loadingItem())
            return result
        }

    override val emptyItems: List<FeedItem>
        get() {
            // The base items come first, then Home, then Audio; their selected state is read from
            // selectedMenu() each time this getter runs.
            val items = super.emptyItems.toMutableList().apply {
                add(homeMenuItem())
                add(audioMenuItem())
            }
            return items
        }


    private var _loading = false

    private var _error = false

    private var subscription: Disposable? = null

    private var _cursor: String? = null

    private var _initial = true

    override fun getStatCollector(): SinkManager {
        return sinkManager
    }

    override fun fetchNextPage() {
        setLoading(true)
        // Kept so onVisibilityChanged can dispose it; the load runs on the io scheduler and both
        // callbacks run on the main thread. A null _cursor asks for the first page.
        subscription = listener.loadFeedPage(_cursor, selectedMenu())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPageLoaded, ::onPageError)
    }

    override fun onVisibilityChanged(closed: Boolean) {
        // Only closed == false cancels the pending request and clears the loading flag.
        if (!closed) {
            subscription?.dispose()
            subscription = null
            setLoading(false)
        }
    }

    override fun clearSeenIds() {
        super.clearSeenIds()
        setInitial(true)
        setLoading(false)
        setRefreshEnabled(false)
        _cursor = null
        mutableItems.postValue(emptyItems)
    }

    fun setInitial(initial: Boolean) {
        _initial = initial
    }

    fun setLoading(loading: Boolean) {
        _loading = loading
    }

    private fun audioMenuItem(): HomeMenuItem {
        return HomeMenuItem(
            id = "AUDIO",
            type = HomeMenuAdapter.ViewType.AUDIO,
            data = HomeMenuPodcastView.Data(
                isSelect = selectedMenu().mode == FeedHomeViewModelImpl.FeedHomeTab.AUDIO,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    private fun homeMenuItem(): HomeMenuItem {
        return HomeMenuItem(
            id = "HOME",
            type = HomeMenuAdapter.ViewType.HOME,
            data = HomeMenuButtonView.Data(
                isSelect = selectedMenu().mode == FeedHomeViewModelImpl.FeedHomeTab.HOME,
                statTarget = "::NoStatTarget::"
            )
        )
    }

    private fun loadingItem(): HomeMenuItem {
        return HomeMenuItem(
            id = UUID.randomUUID().toString(),
            type = HomeMenuAdapter.ViewType.LOADING,
            data = BaseLoadingView.LoadingData("::NoStatTarget::")
        )
    }

    private fun onPageLoaded(result: RangeResult<*>) {
        setLoading(false)
        setInitial(result.hasMore)
        _cursor = result.lastId

        val items = this.items.toMutableList()
        // Placeholders go first so the new page lands after the real items; filterIsInstance drops
        // any result entry that is not a FeedItem.
        items.removeAll(::isLoadingItem)
        items.addAll(items.size, result.result.filterIsInstance<FeedItem>())

        mutableItems.setValue(items)
    }

    private fun onPageError(e: Throwable) {
        setLoading(false)
        // The cursor is kept, so a later fetchNextPage asks for the same page again.
        setRefreshEnabled(true)
    }

    private fun isLoadingItem(item: FeedItem): Boolean {
        return item.itemTypeEnum == HomeMenuAdapter.ViewType.LOADING
    }

    fun updateMenuSelection(newHomeMode: HomeMenuAdapter.ViewType, accountId: String?) {
        // Only HomeMenuItem entries survive the filter. Example: mode AUDIO with a null accountId
        // selects every AUDIO item; with accountId "a1", only an AUDIO item whose data has
        // accountId "a1".
        val currentItems = items.filterIsInstance<HomeMenuItem>().map { item ->
            val shouldBeSelected = when {
                accountId != null -> {
                    // The cast runs only for items of the requested type, so those need
                    // FeedHomeMenuItemView.Data or null data.
                    item.type == newHomeMode && (item.data as FeedHomeMenuItemView.Data?)?.accountId == accountId
                }
                else -> item.type == newHomeMode
            }
            item.withSelected(shouldBeSelected)
        }
        mutableItems.setValue(currentItems)
    }

    interface FeedPageLoader {
        fun loadFeedPage(cursor: String?, selectedMenu: FeedHomeViewModelImpl.HomeMenuData): Single<RangeResult<*>>
    }
}
