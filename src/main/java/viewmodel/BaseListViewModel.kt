package viewmodel

import app.analytics.ExternalAnalyticsUtil
import app.feed.dao.SyteVanItemContent
import app.stat2.SinkManager
import io.reactivex.Single
import io.reactivex.rxjava3.disposables.Disposable
import vm.PageLoopViewModel

/**
 * The base of the paged account and reaction lists' view models: the subclass loads one page in
 * [loadItems] (an RxJava 2 Single); the page loop (PageLoopViewModel) loads the first page and
 * appends each next page while there is more.
 */
abstract class BaseListViewModel(
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
) : PageLoopViewModel(sinkManager, externalAnalyticsUtil) {

    /** One loaded page: its rows, and whether another page follows. */
    class PagedResult(val viewItems: Array<out SyteVanItemContent>, val hasMore: Boolean)

    /** The tab or page of the screen this list stands on. */
    abstract fun getPage(): Int

    abstract fun loadItems(): Single<PagedResult>

    final override fun subscribePage(
        onPage: (Array<out SyteVanItemContent>, Boolean) -> Unit,
        onError: (Throwable) -> Unit,
    ): Disposable = Disposable.fromAction(loadItems().subscribe({ onPage(it.viewItems, it.hasMore) }, { onError(it) })::dispose)
}
