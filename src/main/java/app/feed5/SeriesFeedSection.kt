/*
 * Shows a series as one grouped block: a header, its article rows, an optional more-episodes row
 * and an optional stats row. All of these rows appear only while the series status is published.
 * Loading subscribes to the repository's series detail on the main thread. Each non-null result
 * replaces the stored series, rebuilds the rows and sends them to the listener. Errors are
 * dropped, so the last rows stay in place.
 */
package app.feed5

import app.article.preview.toSeriesItem
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed7.FeedRepositoryImpl
import app.feed.view.EpisodeMoreView
import app.feed12.SeriesArticlesFragment
import app.schema.SeriesStatus
import app.series.mapper.getParentSeries
import app.series.mapper.getSeriesId
import app.series.mapper.getSeriesMetadata
import app.series.mapper.toSeriesHeaderViewState
import app.series.mapper.toSeriesStatState
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

data class SeriesFeedSection(
    private var series: SeriesArticlesFragment,
    private val feedManager: FeedRepositoryImpl
) : FeedItemSection() {
    /**
     * This is computed once from the constructor's series and is not updated by applySeries, so
     * every onItemsLoaded call carries the same hash.
     */
    private val seriesHash: Int = series.hashCode()
    override val itemId = series.getSeriesId()
    override var isHighlighted = false
    override val targetId = series.typename
    override val isGrouped: Boolean get() = true
    override val hasSeparator: Boolean get() = true

    override fun createItems(): List<FeedItem> {
        return this.buildSeriesItems()
    }

    override fun loadSubItems(): List<Disposable> {
        return mutableListOf<Disposable>().apply {
            this.add(observeSeries())
        }
    }

    /**
     * As a data class, equality and hashCode depend on series and feedManager, so both change once
     * a new series is stored here.
     */
    private fun applySeries(updatedSeries: SeriesArticlesFragment) {
        this.series = updatedSeries
        val items = this.buildSeriesItems()
        listener?.onItemsLoaded(
            itemId,
            seriesHash,
            items
        )
    }

    private fun buildSeriesItems(): List<FeedItem> {
        val items = mutableListOf<FeedItem>()

        // Any status other than published yields an empty list, and buildItems then adds neither a
        // group nor a separator.
        if (this.series.getSeriesMetadata() == SeriesStatus.published) {
            items.add(
                FeedSingleDao(
                    id = "${itemId}||PAGE_SERIES_HEADER",
                    type = FeedItemType.PAGE_SERIES_HEADER,
                    data = series.toSeriesHeaderViewState(showBookmark = true, statTarget = targetId),
                    feedId = itemId
                )
            )

            // Null entries are removed before indexing. For example, with three articles and
            // before == null, indexes 0 and 1 are PAGE_SERIES_ARTICLE and index 2 is
            // PAGE_SERIES_ARTICLE_BOTTOM. When before is set, all three are PAGE_SERIES_ARTICLE
            // and the more-episodes row follows them.
            items.addAll(series
                .getParentSeries().range.data.filterNotNull()
                .mapIndexed { idx, articleItem ->
                    val itemType = if (idx != series.getParentSeries().range.data.filterNotNull()
                            .lastIndex || series.getParentSeries().range.before != null) FeedItemType.PAGE_SERIES_ARTICLE
                    else FeedItemType.PAGE_SERIES_ARTICLE_BOTTOM
                    // The id joins the type name and index, for example
                    // "s1||PAGE_SERIES_ARTICLE||0".
                    FeedSingleDao(
                        id = "${itemId}||${itemType.name}||$idx",
                        type = itemType,
                        data = articleItem.articlePreviewFragment.toSeriesItem(series.getSeriesId(), articleItem.articlePreviewFragment.stat_target),
                        feedId = itemId
                    )
                })

            if (series.getParentSeries().range.before != null) {
                items.add(
                    FeedSingleDao(
                        id = "${itemId}||PAGE_SERIES_MORE_EPISODES",
                        type = FeedItemType.PAGE_SERIES_MORE_EPISODES,
                        data = EpisodeMoreView.EpisodeData(
                            seriesId = series.getSeriesId(),
                            statTarget = series.typename
                        ),
                        feedId = itemId
                    )
                )
            }

            // The stats row is added only when the mapped state reports hasStats.
            series.toSeriesStatState(statTarget = series.typename).also {
                if (it.hasStats) {
                    items.add(
                        FeedSingleDao(
                            id = "${itemId}||PAGE_SERIES_STAT",
                            type = FeedItemType.PAGE_SERIES_STAT,
                            data = it,
                            feedId = itemId
                        )
                    )
                }
            }
        }

        return items
    }


    /**
     * Null emissions are skipped by the let.
     */
    private fun observeSeries(): Disposable = feedManager
        .fetchSeriesDetail(series.getSeriesId())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ it?.let(::applySeries) }, { ignoreError(it) })

    private fun ignoreError(e: Throwable) {
    }

    override fun toString(): String = "FeedItemPageSeries(series=$series, feedManager=$feedManager)"
}
