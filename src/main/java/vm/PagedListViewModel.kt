package vm

import app.analytics.ExternalAnalyticsUtil
import app.feed.dao.SyteVanItemContent
import app.stat2.SinkManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The base of the cursor-paged search lists' view models: the subclass loads the page after
 * [getCursor] in [buildItemsFlow]; the page loop (PageLoopViewModel) keeps the rows in [itemList],
 * and this moves the cursor on to each page's, loading the next page while the last one gave a cursor.
 */
abstract class PagedListViewModel(
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
) : PageLoopViewModel(sinkManager, externalAnalyticsUtil) {

    /** One loaded page: its rows, and the cursor of the next page (none after the last). */
    class ListPage(val items: Array<out SyteVanItemContent>, val cursor: String?)

    abstract fun buildItemsFlow(): Single<ListPage>

    protected val itemList: MutableList<SyteVanItemContent> get() = loadedRows

    private var cursor: String? = null

    /** The cursor the next page starts after; none for the first page. */
    fun getCursor(): String? = cursor

    /** How many rows one page asks for. */
    open fun getLimit(): Int = PAGE_LIMIT

    final override fun subscribePage(
        onPage: (Array<out SyteVanItemContent>, Boolean) -> Unit,
        onError: (Throwable) -> Unit,
    ): Disposable = buildItemsFlow().subscribe({ page ->
        cursor = page.cursor
        onPage(page.items, page.cursor != null)
    }, onError)

    override fun resetCursor() {
        cursor = null
    }

    private companion object {
        const val PAGE_LIMIT = 20
    }
}
