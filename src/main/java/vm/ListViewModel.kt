package vm

import app.analytics.ExternalAnalyticsUtil
import app.feed.dao.SyteVanItemContent
import app.stat2.SinkManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The base of the cursor-paged list screens' view models: the subclass loads one page in
 * [loadItems] (moving its own cursor on, which [resetCursor] takes back to the first page); the
 * page loop (PageLoopViewModel) shows the [loadingState] row while a page loads and the
 * [emptyState] row when nothing loaded.
 */
abstract class ListViewModel(
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
) : PageLoopViewModel(sinkManager, externalAnalyticsUtil) {

    /** One loaded page: its rows, and whether another page follows. */
    class LoadResult(val items: Array<out SyteVanItemContent>, val hasMore: Boolean)

    /** The tab or page of the screen this list stands on. */
    abstract val page: Int

    abstract val emptyState: SyteVanItemContent

    abstract val loadingState: SyteVanItemContent

    abstract fun loadItems(): Single<LoadResult>

    final override val emptyRow: SyteVanItemContent get() = emptyState

    final override val loadingRow: SyteVanItemContent get() = loadingState

    final override fun subscribePage(
        onPage: (Array<out SyteVanItemContent>, Boolean) -> Unit,
        onError: (Throwable) -> Unit,
    ): Disposable = loadItems().subscribe({ onPage(it.items, it.hasMore) }, onError)

    /** The rows loaded so far, without the loading and empty rows. */
    protected fun currentItems(): List<SyteVanItemContent> = loadedRows.toList()
}
