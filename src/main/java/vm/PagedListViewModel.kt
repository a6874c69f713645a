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
 * The base of the cursor-paged search lists' view models: the subclass loads the page after
 * [getCursor] in [buildItemsFlow]; this keeps the rows in [itemList], moves the cursor on to each
 * page's, loads the next page while the last one gave a cursor, and hands the screen the rows and
 * the last error.
 */
abstract class PagedListViewModel(
    private val sinkManager: SinkManager,
    private val externalAnalyticsUtil: ExternalAnalyticsUtil,
) : ViewModel(), ContainerState {

    /** One loaded page: its rows, and the cursor of the next page (none after the last). */
    class ListPage(val items: Array<out SyteVanItemContent>, val cursor: String?)

    abstract fun buildItemsFlow(): Single<ListPage>

    protected val itemList = mutableListOf<SyteVanItemContent>()
    private val itemsState = MutableStateFlow<List<SyteVanItemContent>>(emptyList())
    val items: StateFlow<List<SyteVanItemContent>> = itemsState.asStateFlow()
    private val errorState = MutableStateFlow<ErrorInfo?>(null)
    val error: StateFlow<ErrorInfo?> = errorState.asStateFlow()

    private val disposables = CompositeDisposable()
    private var cursor: String? = null
    private var loading = false
    private var hasMore = true

    override val childIds: MutableSet<Any> = mutableSetOf()

    override fun getStatCollector(): SinkManager = sinkManager

    fun getExternalAnalyticsUtil(): ExternalAnalyticsUtil = externalAnalyticsUtil

    /** The cursor the next page starts after; none for the first page. */
    fun getCursor(): String? = cursor

    /** How many rows one page asks for. */
    open fun getLimit(): Int = PAGE_LIMIT

    /** Loads the next page, when there is one and none is loading. */
    fun loadMore() {
        if (loading || !hasMore) return
        loading = true
        disposables.add(
            buildItemsFlow().subscribe(
                { page ->
                    loading = false
                    cursor = page.cursor
                    hasMore = page.cursor != null
                    itemList.addAll(page.items)
                    errorState.value = null
                    itemsState.value = itemList.toList()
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
        cursor = null
        itemList.clear()
        itemsState.value = emptyList()
        loadMore()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    private companion object {
        const val PAGE_LIMIT = 20
    }
}
