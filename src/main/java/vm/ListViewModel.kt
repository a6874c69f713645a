package vm

import androidx.lifecycle.ViewModel
import app.analytics.ExternalAnalyticsUtil
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed.dao.SyteVanItemContent
import app.stat2.SinkManager
import app.stats.ContainerState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The base of the cursor-paged list screens' view models: the subclass loads one page in
 * [loadItems] (moving its own cursor on); this loads the first page, appends each next page while
 * there is more, shows the [loadingState] row while a page loads and the [emptyState] row when
 * nothing loaded, and hands the screen the rows and the last error.
 */
abstract class ListViewModel(
    private val sinkManager: SinkManager,
    private val externalAnalyticsUtil: ExternalAnalyticsUtil,
) : ViewModel(), ContainerState {

    /** One loaded page: its rows, and whether another page follows. */
    class LoadResult(val items: Array<out SyteVanItemContent>, val hasMore: Boolean)

    /** The tab or page of the screen this list stands on. */
    abstract val page: Int

    abstract val emptyState: SyteVanItemContent

    abstract val loadingState: SyteVanItemContent

    abstract fun loadItems(): Single<LoadResult>

    /** Makes the next [loadItems] start again from the first page. */
    open fun resetCursor() {}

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

    /** The rows loaded so far, without the loading and empty rows. */
    protected fun currentItems(): List<SyteVanItemContent> = loaded.toList()

    /** Loads the next page, when there is one and none is loading. */
    fun loadMore() {
        if (loading || !hasMore) return
        loading = true
        itemsState.value = loaded + loadingState
        disposables.add(
            loadItems().subscribe(
                { result ->
                    loading = false
                    hasMore = result.hasMore
                    loaded.addAll(result.items)
                    errorState.value = null
                    itemsState.value = loaded.ifEmpty { listOf(emptyState) }.toList()
                },
                { e ->
                    loading = false
                    errorState.value = ErrorMapper.toErrorInfo(e)
                    itemsState.value = loaded.ifEmpty { listOf(emptyState) }.toList()
                },
            ),
        )
    }

    /** Drops the rows and loads again from the first page. */
    fun refresh() {
        disposables.clear()
        loading = false
        hasMore = true
        loaded.clear()
        resetCursor()
        loadMore()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
