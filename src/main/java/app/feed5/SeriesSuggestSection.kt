/*
 * Builds the feed rows for a suggested-series block: a section header, then one row that holds a
 * nested list of series cards. Entries in the nested list are keyed by series id. The outer rows
 * are keyed by the feed item id. Both outer rows are added on every call, even when the fragment
 * lists no series.
 */
package app.feed5

import app.feed9.FeedSingleDao
import app.seeall.ui.SeeAllView
import app.series.SeriesItemAdapter
import app.series.mapper.toHorizontalItemArgs
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.series.selbeZoPreview.view.NorteViaListeners
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import pm.ListItemModel as ComposerItem
import app.feed12.FeedItemSeriesSuggestFeedItemFragment
import context.ContextProvider

class SeriesSuggestSection(
    private val fragment: FeedItemSeriesSuggestFeedItemFragment,
    private val contextProvider: ContextProvider
) : FeedItemSection() {

    private val fragmentId = fragment.id
    private val statsInfo = fragment.stat_target
    override val isHighlighted = false
    override val hasSeparator = true
    override val isGrouped = false

    override val itemId: String
        get() = fragmentId

    override val targetId: String
        get() = statsInfo

    override fun createItems(): List<FeedSingleDao> {
        return mutableListOf<FeedSingleDao>().apply {
            val seriesList = mutableListOf<ComposerItem>()
            // Null entries are dropped. Each remaining series is mapped with its own stat target
            // and two flags set to true.
            seriesList.addAll(
                fragment.onFeedItemSeriesSuggest.serieses.filterNotNull().map { seriesSuggested ->
                    val args = seriesSuggested.onFeedItemSeries.series.norteViaFragment
                        .toHorizontalItemArgs(seriesSuggested.stat_target, true, true)
                    ComposerItem(
                        id = args.seriesId,
                        type = SeriesItemAdapter.ViewType.SERIES_ITEM,
                        data = args,
                    )
                }
            )

            // The see-all card is added only when see_more is set. It is appended after all
            // series, carries the section's stat target, and uses the fixed id SEE_ALL.
            if (fragment.onFeedItemSeriesSuggest.see_more) {
                seriesList.add(
                    ComposerItem(
                        id = "SEE_ALL",
                        type = SeriesItemAdapter.ViewType.SEE_ALL,
                        data = SeeAllView.Data(
                            null,
                            SeeAllView.ViewTag(
                                seeAll = "feed_series_suggest:series_card:see_all"
                            ),
                            targetId
                        )
                    )
                )
            }
            // Header text and see-all button label are resolved through the ContextProvider on
            // each call; the header gets the fixed no-stat-target marker.
            add(
                FeedSingleDao(
                    data = SectionHeaderView.Data(
                        title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                            text = contextProvider.get().getString(R.string.series__recommended_series),
                            icon = R.drawable.ic_sejun_stroke
                        ),
                        actionButton = SectionHeaderView.Data.ActionButton2.NotSupportLocalizationActionButton(
                            text = contextProvider.get().getString(R.string.all__see_all),
                            viewTag = "feed_series_suggest:button:see_all"
                        ),
                        statTarget = "::NoStatTarget::"
                    ),
                    id = "$itemId||${FeedItemType.SECTION_HEADER}",
                    type = FeedItemType.SECTION_HEADER,
                    feedId = itemId
                )
            )
            // Wraps the whole nested list with the fragment's typename. For example, three
            // non-null series with see_more set give four nested entries, while the outer list
            // always holds exactly two rows.
            add(
                FeedSingleDao(
                    id = "$itemId||${FeedItemType.SERIES_SUGGEST}",
                    type = FeedItemType.SERIES_SUGGEST,
                    feedId = itemId,
                    data = NorteViaListeners.Data(
                        seriesList,
                        fragment.__typename
                    )
                )
            )
        }
    }

    /**
     * No extra rows for this section.
     */
    fun createExtraItems(): List<FeedSingleDao> = emptyList()
}
