package app.injected

import app.analytics.EventTracker
import app.base.PagingViewModel
import app.feed.series.SelbeZoItem
import app.feed12.SeriesArticlesFragment
import app.feed7.FeedRepositoryImpl
import app.groupselect.GroupSelectState
import app.stat2.SinkManager
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import feed.FeedPreviewAdapter
import io.reactivex.rxjava3.core.Single
import pm.ListGroupModel
import pm.ListItemModel as ComposerItem

/**
 * The feed of all series (SeriesFeedFragment's list): the series come a page at a time from the
 * repository's series feed, each as one section of rows that its SelbeZoItem builds (header,
 * episodes, more episodes, stats). While a series' rows are on screen its item follows the series
 * and rebuilds its section when the series changes; a paused feed follows none.
 */
class SeriesFeedViewModel(
    private val feedManager: FeedRepositoryImpl,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : PagingViewModel(sinkManager, externalAnalyticsUtil), GroupSelectState.GroupSelectListener {

    private val loadingItem = ComposerItem("LOADING", FeedPreviewAdapter.ViewType.LOADING_ITEM, BaseLoadingView.LoadingData())

    /** The series of the loaded pages by id, each followed while its rows are shown. */
    private val seriesItems = LinkedHashMap<String, SelbeZoItem>()

    /** The next page's cursor; null loads the first page. */
    private var cursor: String? = null

    override fun getPageSize(): Int = PAGE_SIZE

    override fun getBaseRequest(): ComposerItem = loadingItem

    override fun createSource(): Single<LoadNextResult> =
        feedManager.getSelbeZo(cursor, PAGE_SIZE).map { result ->
            cursor = result?.lastId
            val sections = result?.result.orEmpty().filterIsInstance<SeriesArticlesFragment>().map { series ->
                SelbeZoItem(series, feedManager, this).also { seriesItems[it.getGroupId()] = it }.buildItems()
            }
            LoadNextResult(sections.toTypedArray(), result?.hasMore ?: false)
        }

    override fun onReset() {
        cursor = null
        seriesItems.values.forEach { it.onEmpty() }
        seriesItems.clear()
    }

    /** A row of the series came on screen (hidden false) or went off it (hidden true). */
    fun setSeriesHidden(seriesId: String, hidden: Boolean) {
        seriesItems[seriesId]?.setEnabled(!hidden)
    }

    /** Stops following the series; their on-screen counts stay for onResume. */
    fun onPause() {
        seriesItems.values.forEach { it.onEmpty() }
    }

    /** Follows again the series whose rows are on screen. */
    fun onResume() {
        seriesItems.values.forEach { it.onReset() }
    }

    /** A followed series changed: its section is rebuilt in place. */
    override fun onGroupChanged(groupId: String, section: ListGroupModel) {
        updateItem(section)
    }

    override fun onCleared() {
        seriesItems.values.forEach { it.onEmpty() }
        super.onCleared()
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
