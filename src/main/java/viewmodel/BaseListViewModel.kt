package viewmodel

import androidx.lifecycle.ViewModel
import app.analytics.ExternalAnalyticsUtil
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed.dao.SyteVanItemContent
import app.stat2.SinkManager
import app.stats.ContainerState
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The base of the paged account and reaction lists' view models: the subclass loads one page in
 * [loadItems]; this loads the first page, appends each next page while there is more, and hands
 * the screen the rows and the last error.
 */
abstract class BaseListViewModel(
    private val sinkManager: SinkManager,
    private val externalAnalyticsUtil: ExternalAnalyticsUtil,
) : ViewModel(), ContainerState {

    /** One loaded page: its rows, and whether another page follows. */
    class PagedResult(val viewItems: Array<out SyteVanItemContent>, val hasMore: Boolean)

    /** The tab or page of the screen this list stands on. */
    abstract fun getPage(): Int

    abstract fun loadItems(): Single<PagedResult>

    private val loaded = mutableListOf<SyteVanItemContent>()
    private val itemsState = MutableStateFlow<List<SyteVanItemContent>>(emptyList())
    val items: StateFlow<List<SyteVanItemContent>> = itemsState.asStateFlow()
    private val errorState = MutableStateFlow<ErrorInfo?>(null)
    val error: StateFlow<ErrorInfo?> = errorState.asStateFlow()

    private val disposables = CompositeDisposable()
    private var loading = false
    private var hasMore = true

    override val childIds: MutableSet<Any> = mutableSetOf()

    override fun getStatCollector(): SinkManager = sinkManager

    fun getExternalAnalyticsUtil(): ExternalAnalyticsUtil = externalAnalyticsUtil

    /** Loads the next page, when there is one and none is loading. */
    fun loadMore() {
        if (loading || !hasMore) return
        loading = true
        disposables.add(
            loadItems().subscribe(
                { result ->
                    loading = false
                    hasMore = result.hasMore
                    loaded.addAll(result.viewItems)
                    errorState.value = null
                    itemsState.value = loaded.toList()
                },
                { e ->
                    loading = false
                    errorState.value = ErrorMapper.toErrorInfo(e)
                },
            ),
        )
    }

    /** Drops the rows and loads again from the first page. */
    open fun refresh() {
        disposables.clear()
        loading = false
        hasMore = true
        loaded.clear()
        itemsState.value = emptyList()
        loadMore()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
