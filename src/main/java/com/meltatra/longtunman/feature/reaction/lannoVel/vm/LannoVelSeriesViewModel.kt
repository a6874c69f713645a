/*
 * Loads one series' analytics as a single, non-paged list: loadItems passes the inherited
 * articleId as the series id to the series manager with isSingleType set, then turns the response
 * into view items wrapped in one PagedResult.
 */
package com.meltatra.longtunman.feature.reaction.lannoVel.vm

import app.analytics.ExternalAnalyticsUtil
import com.meltatra.longtunman.manager.data.BditSeriesManager
import io.reactivex.Single
import app.stat2.SinkManager
import viewmodel.BaseListViewModel.PagedResult

class LannoVelSeriesViewModel(
    private val seriesManager: BditSeriesManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : BaseLannoVelViewModel(sinkManager, externalAnalyticsUtil) {

    private var page: Int = 0

    override fun getPage(): Int {
        return page
    }

    override fun loadItems(): Single<PagedResult> {
        return seriesManager.updateSeriesAnalytics(
            seriesId = articleId,
            isSingleType = true
        ).map {
            // The analytics response builds its own rows through asViewItems, and the list is
            // copied into the array form PagedResult takes.
            val viewItems = it.asViewItems().toTypedArray()
            // hasMore is always false here, so one response is the whole list.
            PagedResult(
                viewItems = viewItems,
                hasMore = false
            )
        }
    }

}
