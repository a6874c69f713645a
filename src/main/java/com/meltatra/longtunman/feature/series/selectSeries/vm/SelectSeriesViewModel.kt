/*
 * Pages through series search results for the current keyword and turns each page into one group
 * of selectable series rows. The row whose id matches selectedSeriesId is marked as selected.
 * fetchSeries reads nextCursor and then advances it, so successive calls walk forward one page at
 * a time. Call resetCursor before searching a new keyword so results start again from the first
 * page. The loading and empty rows are fixed models handed to the base list view model.
 */
package com.meltatra.longtunman.feature.series.selectSeries.vm

import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.manager.data.BditSeriesManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mk.toNorteVia
import om.ListModel
import pm.ListGroupModel
import pm.ListItemModel
import o60.ViewTypes
import r60.SeriesItemContent
import app.stat2.SinkManager
import app.base.BaseListViewModel
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2

class SelectSeriesViewModel(
    private val seriesManager: BditSeriesManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {
    /**
     * Null means the first page. Each successful response replaces it, and resetCursor clears it.
     */
    private var nextCursor: String? = null
    var keyword: String = ""

    /**
     * Checked against each item's seriesId only when a page is built, so rows built earlier keep
     * their old selection flag.
     */
    var selectedSeriesId: String? = null
    protected override val offset: Int = 0
    protected val pageSize: Int = 20

    override val loadingState: ListItemModel = ListItemModel(
        id = "LOADING",
        type = ViewTypes.ViewType.LOADING,
        data = BaseLoadingView.LoadingData()
    )

    override val emptyState: ListItemModel = ListItemModel(
        id = "EMPTY",
        type = ViewTypes.ViewType.EMPTY,
        data = EmptyUITemplateView.EmptyTemplateConfig(
            imageResId = R.drawable.img_100_solid_no_series,
            titleResId = R.string.feed__page_series_empty_title,
            null,
            null,
            "::NoStatTarget::"
        )
    )

    override fun fetchSeries(): Single<ListState> {
        // The third positional argument is always passed as true.
        return seriesManager.search(keyword = keyword, nextCursor = nextCursor, true, pageSize = pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { page ->
                nextCursor = page.nextCursor()

                val models = page.items().map { seriesApiScheme ->
                    val series = toNorteVia(
                        seriesApiScheme.series(),
                        isMultiMedia = false,
                        "::NoStatTarget::"
                    )

                    ListItemModel(
                        id = series.itemId(),
                        type = ViewTypes.ViewType.SERIES_ITEM,
                        data = SeriesItemContent.Data(
                            isSelected = selectedSeriesId == seriesApiScheme.seriesId(),
                            item = series,
                            statTarget = series.statTarget
                        )
                    )
                }.let {
                    // Every page becomes a single group with the same id, "GROUP_ID_SERIES". An
                    // empty page gives a group with an empty list.
                    arrayOf<ListModel>(
                        ListGroupModel("GROUP_ID_SERIES", it)
                    )
                }
                // hasMore is passed through unchanged as the second ListState value.
                ListState(models, page.hasMore())
            }
    }

    override fun resetCursor() {
        nextCursor = null
    }
}
