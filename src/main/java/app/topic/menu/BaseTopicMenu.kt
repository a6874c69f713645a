/*
 * Holds the paging state for a horizontal topic menu: the initial topics show at once, and further
 * pages come from the subclass's loadTopics, with a trailing loading row marking that more exist.
 * A fetch runs on the io scheduler and its result or error is applied on the main thread, updating
 * the cursor, the more flag and the item list. Hiding the menu cancels an in-flight fetch, and
 * clearSeenIds drops everything back to a single loading row with no cursor.
 */
package app.topic.menu

import pm.ListItemModel as ComposerItem
import app.feed12.TopicMenuFragment
import app.paging.RangeResult
import app.schema.TopicStatusEnum
import app.stat2.SinkManager
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView.MenuViewModel
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import menu.adapter.MenuAdapter

abstract class BaseTopicMenu(
    topicList: List<TopicMenuData>,
    statTarget: String?,
    private val sinkManager: SinkManager
) : MenuViewModel(emptyList(), sinkManager) {

    protected val pageSize: Int = 20
    protected var statTarget: String? = statTarget
        private set

    private val loadingItem = ComposerItem(
        id = "before::${statTarget}",
        MenuAdapter.ViewType.MENU_LOADING,
        MenuViewData.LoadingData(
            id = "before::${statTarget}",
            isAvailable = true,
            isActive = false,
            statTarget = "::NoStatTarget::",
        )
    )
    private var loading: Boolean = false
    private var hasMore: Boolean = true
    private var hasError: Boolean = false
    private var subscription: Disposable? = null

    /**  @param statTarget null - stat target pagination is not supported */
    init {
        this.statTarget = statTarget
        // A null statTarget means no cursor is known, so paging is off and no loading row is
        // added; with a non-null one the list ends in loadingItem.
        this.hasMore = if (statTarget != null) true else false
        mutableItems.value =
            topicList.filterPublished().map { createMenuItem(it) }.toMutableList().also { listItem ->
                if (hasMore) {
                    listItem.add(loadingItem)
                }
            }
    }

    override fun isEnded(): Boolean {
        return hasError
    }

    final override fun canLoadMore(): Boolean {
        return hasMore
    }

    final override fun isLoading(): Boolean {
        return loading
    }

    data class TopicMenuData(
        val id: String,
        val name: String,
        val status: TopicStatusEnum,
        val statTarget: String,
    )

    private fun List<TopicMenuData>.filterPublished(): List<BaseMenuData> {
        /**
         * Only published topics reach the menu; each becomes a single, non-localized entry.
         */
        return this.filter { it.status == TopicStatusEnum.published }.map {
            BaseMenuData.SingleMenuData(
                MenuViewData.NotSupportLocalizationData(
                    id = it.id,
                    title = it.name,
                    isAvailable = if (it.status == TopicStatusEnum.removed) false else true,
                    statTarget = it.statTarget,
                )
            )
        }
    }

    abstract fun loadTopics(): Single<RangeResult<TopicMenuFragment>>

    private fun applyLoadResult(result: RangeResult<TopicMenuFragment>) {
        loading = false
        hasMore = result.hasMore
        this.statTarget = result.lastId

        // Example: [A, B, loading] plus a page holding C (published) and D (not published) with
        // hasMore false gives [A, B, C]; with hasMore true it gives [A, B, C, loading].
        val items = (mutableItems.value ?: mutableListOf()).toMutableList().also { listItem ->
            listItem.remove(loadingItem)
        }
        val topics = result.result.map {
            TopicMenuData(
                id = it.id,
                name = it.name,
                status = it.status,
                statTarget = it.stat_target
            )
        }
        items.addAll(topics.filterPublished().map { createMenuItem(it) })
        if (hasMore) items.add(loadingItem)
        mutableItems.postValue(items.toList())
    }

    private fun applyLoadError(error: Throwable) {
        // A failed page clears loading and, through setRefreshEnabled, sets hasError, so isEnded
        // reports true until clearSeenIds resets it.
        loading = false
        setRefreshEnabled(true)
    }

    override fun fetchNextPage() {
        loading = true

        val observable = loadTopics()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        subscription = observable.subscribe(
            { applyLoadResult(it) },
            { applyLoadError(it) }
        )
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible.not()) {
            // Disposing drops any pending result, so loading is cleared here; otherwise isLoading
            // would keep reporting true after the menu is hidden.
            subscription?.dispose()
            subscription = null
            loading = false
        }
    }

    override fun clearSeenIds() {
        super.clearSeenIds()
        subscription?.dispose()
        subscription = null
        loading = false
        hasMore = true
        hasError = false
        statTarget = null
        // With hasMore true and a null cursor, the next fetch starts from the first page behind a
        // lone loading row.
        mutableItems.value = listOf(loadingItem)
    }

    override fun setRefreshEnabled(isActive: Boolean) {
        hasError = isActive
    }
}
