package vm

import androidx.lifecycle.ViewModel
import app.analytics.ExternalAnalyticsUtil
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed.dao.SyteVanItemContent
import app.stat2.SinkManager
import app.stats.ContainerState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The page loop of the Rx paged lists' view models (ListViewModel, PagedListViewModel and viewmodel.BaseListViewModel,
 * each under the members its screens' view models override): the subclass subscribes to one page's load in
 * [subscribePage]; this loads the first page, appends each next page while there is more, and hands the screen the
 * rows and the last error. A list with a [loadingRow] shows it after the rows while a page loads, and its [emptyRow]
 * when nothing loaded.
 */
abstract class PageLoopViewModel(
    private val sinkManager: SinkManager,
    private val externalAnalyticsUtil: ExternalAnalyticsUtil,
) : ViewModel(), ContainerState {

    /** Subscribes to the next page's load: [onPage] takes its rows and whether another page follows. */
    protected abstract fun subscribePage(
        onPage: (Array<out SyteVanItemContent>, Boolean) -> Unit,
        onError: (Throwable) -> Unit,
    ): Disposable

    /** The row shown after the rows while a page loads; none unless the list has one. */
    protected open val loadingRow: SyteVanItemContent? get() = null

    /** The row shown when nothing loaded; none unless the list has one. */
    protected open val emptyRow: SyteVanItemContent? get() = null

    /** Makes the next load start again from the first page. */
    open fun resetCursor() {}

    /** The rows loaded so far, without the loading and empty rows. */
    protected val loadedRows = mutableListOf<SyteVanItemContent>()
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

    private fun shownRows(): List<SyteVanItemContent> = loadedRows.ifEmpty { listOfNotNull(emptyRow) }.toList()

    /** Loads the next page, when there is one and none is loading. */
    fun loadMore() {
        if (loading || !hasMore) return
        loading = true
        loadingRow?.let { itemsState.value = loadedRows + it }
        disposables.add(
            subscribePage(
                { rows, more ->
                    loading = false
                    hasMore = more
                    loadedRows.addAll(rows)
                    errorState.value = null
                    itemsState.value = shownRows()
                },
                { e ->
                    loading = false
                    errorState.value = ErrorMapper.toErrorInfo(e)
                    // The loading row goes.
                    loadingRow?.let { itemsState.value = shownRows() }
                },
            ),
        )
    }

    /** Drops the rows and loads again from the first page. */
    open fun refresh() {
        disposables.clear()
        loading = false
        hasMore = true
        loadedRows.clear()
        resetCursor()
        // A list with a loading row shows it at once as the first page loads.
        if (loadingRow == null) itemsState.value = emptyList()
        loadMore()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
