/*
 * Loads series a page at a time. createSource asks BditSeriesManager for up to fetchLimit items
 * after resolvedPageId on an IO thread. Back on the main thread, it stores the response's lastId
 * as the next cursor, maps each result into a SERIES_TEASER ComposerItem, and wraps them in one
 * HiddenGroup. resolvedPageId changes only when a response is mapped, so a second call made before
 * the first emits sends the same cursor again.
 */
package app.draft.feed

import app.analytics.EventTracker
import app.base.PagingViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import app.preview.article.NorteViaItemView
import app.series.mapper.getBookmarked
import app.series.mapper.getPinned
import app.series.mapper.getSubscribed
import app.series.mapper.toPreviewArgs
import app.stat2.SinkManager
import app.view.adapter.HomeSectionAdapter.ViewType
import com.meltatra.longtunman.manager.data.BditSeriesManager

class SeriesPagePresenter(
    private val seriesManager: BditSeriesManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : BasePagePresenter(sinkManager, externalAnalyticsUtil) {

    private var currentIndex = 0

    protected val fetchLimit = 10

    override fun getPageSize(): Int
        = currentIndex

    /**
     * Example: with resolvedPageId null the first call requests 10 items; a response whose lastId
     * is "a" makes the next call request 10 items after "a".
     */
    override fun createSource(): Single<PagingViewModel.LoadNextResult> {
        return seriesManager.fetchSeriesItems(
            pageId,
            resolvedPageId,
            fetchLimit
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                response.run {
                    // Set before the items are mapped, so the cursor advances even when the result
                    // list is empty.
                    resolvedPageId = lastId
                    val resources = result.map {
                        val previewData = it.toPreviewArgs("::NoStatTarget::")
                        // Subscribed, bookmarked and pinned flags fall back to false when the
                        // mapper returns null.
                        ComposerItem(
                            previewData.seriesId,
                            ViewType.SERIES_TEASER,
                            NorteViaItemView.Data(
                                it.getSubscribed() ?: false,
                                it.getBookmarked() ?: false,
                                it.getPinned() ?: false,
                                previewData,
                                "::NoStatTarget::"
                            )
                        )
                    }
                    // An empty page yields an empty array rather than an empty HiddenGroup, and
                    // hasMore from the response is passed through unchanged.
                    PagingViewModel.LoadNextResult(
                        if (resources.isEmpty()) {
                            emptyArray()
                        } else {
                            arrayOf(HiddenGroup(GROUP_ID, resources))
                        },
                        hasMore
                    )
                }
            }

    }

    companion object {
        /**
         * Every page's group uses this same id.
         */
        private const val GROUP_ID = "SERIES_GROUP_ID"
    }

}
