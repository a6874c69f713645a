/*
 * Loads bookmarked series page by page and turns each response into list rows for the paging base
 * class. createSource fetches one page using the current query and cursor. toLoadNextResult then
 * stores the response's beforeId as the next cursor and wraps every series into a single group of
 * selectable rows. onReset clears the cursor so the following load starts again from the first
 * page. The loading and empty items supply the rows shown before data arrives or when nothing is
 * found.
 */
package feed.series.bookmark

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import app.feed.dao.SyteVanItemContent as AdapterItem
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.nortevia.NorteViaItemView
import app.series.mapper.toPreviewArgs
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.manager.data.BditSeriesManager
import io.reactivex.rxjava3.core.Single
import series.ui.SeriesAdapter.ViewType

class BookmarkSeriesPager(
    private val seriesManager: BditSeriesManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : PagingViewModel(sinkManager, externalAnalyticsUtil) {

    override fun getPlaceholderItem(): ComposerItem =
        emptyState
    override fun getBaseRequest(): ComposerItem =
        loadingState

    // Never changed by this pager, so it stays 0
    private var currentOffset: Int = 0
    val offset: Int
        get() = currentOffset

    /**
     * Compared with each fetched series' fragment id in toLoadNextResult, so only the matching row
     * gets _isSelected set.
     */
    var seriesId: String? = null
    /**
     * Sent as the keyword on every fetch. Changing it does not clear the cursor by itself; that
     * only happens in onReset.
     */
    var query: String = ""

    // Paging data
    private var cursor: String? = null
    private val pageSize: Int = 20

    override fun getPageSize(): Int = pageSize

    // State
    private val loadingState = ComposerItem(
        id = "LOADING", type = ViewType.LOADING, data = BaseLoadingView.LoadingData()
    )
    private val emptyState = ComposerItem(
        id = "EMPTY", type = ViewType.EMPTY, data = EmptyUITemplateView.EmptyUIData(
            2131231177,
            R.string.feed__page_series_empty_title,
            null,
            null,
            "::NoStatTarget::",
        )
    )

    /**
     * The fetch runs on the io scheduler and is mapped on the main thread. That means the cursor
     * update in toLoadNextResult also happens on the main thread.
     */
    override fun createSource(): Single<LoadNextResult> {
        return seriesManager.fetchSeries(
            keyword = query, cursor = cursor, shared = true, pageSize = pageSize
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(::toLoadNextResult)
    }

    override fun onReset() {
        cursor = null
    }

    /**
     * For example, a response with three series and beforeId "b" yields one GROUP_ID_SERIES group
     * with three SERIES_ITEM rows and hasMore true. A null beforeId gives hasMore false and also
     * leaves the cursor null.
     */
    private fun toLoadNextResult(response: BditSeriesManager.SeriesesResponse): LoadNextResult {
        // The cursor is saved here so the next createSource call continues after this page.
        cursor = response.beforeId
        return LoadNextResult(listOf<AdapterItem>(
            HiddenGroup(
                id = "GROUP_ID_SERIES",
                items = response.serieses.map { media ->
                    val data = media.norteViaFragment.toPreviewArgs(false, "::NoStatTarget::")
                    // The row id comes from the preview args' seriesId, while selection compares
                    // against the fragment's own id.
                    ComposerItem(
                        id = data.seriesId,
                        type = ViewType.SERIES_ITEM,
                        data = NorteViaItemView.Data(
                            _isSelected = seriesId == media.norteViaFragment.id,
                            norteViaData = data,
                            statTarget = data.statTarget,
                        )
                    )
                }
            )
        ).toTypedArray(), response.beforeId != null)
    }

}
