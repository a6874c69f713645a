/*
 * Fetches one page of draft series and turns it into a list page state. The request runs on the IO
 * scheduler. Results are delivered on the main thread, where ResponseMapper runs. ResponseMapper
 * first advances the cursor that later requests read through cursor(). It then builds one series
 * teaser item for each returned series and wraps them in at most one group.
 */
package com.meltatra.longtunman.feature.draft.vm

import com.meltatra.longtunman.manager.data.BditSeriesManager
import tracking.Tracking
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import teaser.TeaserKind
import mapper.SeriesMapper
import app.feed.dao.SyteVanItemContent as EmptyState
import pm.ListGroupModel
import pm.ListItemModel
import app.stat2.SinkManager
import app.paging.RangeResult as AccountItem
import draftpage.DraftPageState
import app.analytics.ExternalAnalyticsUtil

class DraftSeriesViewModel(
    private val seriesManager: BditSeriesManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : DraftBaseViewModel(sinkManager, externalAnalyticsUtil) {
    /**
     * Has a private setter, and nothing shown here changes it from 0.
     */
    override var pageNumber = 0
        private set
    protected val pageSize = 10

    override fun loadSeriesPage(): Single<DraftPageState.Page> {
        return seriesManager.fetchDraftSeries(pageId(), cursor(), pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResponseMapper())
    }

    private inner class ResponseMapper : (AccountItem) -> DraftPageState.Page {
        override fun invoke(response: AccountItem): DraftPageState.Page {
            // The cursor is advanced before the items are built, so the next loadSeriesPage call
            // requests the page after this one.
            updateCursor(response.nextCursor())

            val seriesPageItems = response.items().map {
                val norteViaView = SeriesMapper.toPreview(it, "::NoStatTarget::")
                ListItemModel(
                    id = norteViaView.id(),
                    type = TeaserKind.Type.SERIES_TEASER,
                    data = Tracking.Params(
                        hasIcon = SeriesMapper.hasIcon(it) ?: false,
                        hasFollow = SeriesMapper.hasFollow(it) ?: false,
                        isActionEnable = SeriesMapper.isActionEnabled(it) ?: false,
                        trackingView = norteViaView,
                        statTarget = "::NoStatTarget::"
                    )
                )
            }
            // An empty response gives an empty group array rather than a group with no items,
            // while hasNextPage still comes from the response.
            val seriesPageItemGroups = if (seriesPageItems.isNotEmpty()) {
                arrayOf<EmptyState>(
                    ListGroupModel(id = "SERIES_GROUP_ID", items = seriesPageItems)
                )
            } else {
                emptyArray()
            }
            return DraftPageState.Page(
                items = seriesPageItemGroups,
                hasNextPage = response.hasNextPage()
            )
        }
    }
}
