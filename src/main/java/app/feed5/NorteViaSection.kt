/*
 * Maps a series-preview feed fragment into a single SERIES_PREVIEW row whose data is a horizontal
 * list of series cards, optionally followed by a see-all card. Null series are dropped first. Each
 * remaining series becomes a SERIES_ITEM entry keyed by its series id. The see-all entry is
 * appended only when the payload sets see_more. loadSubItems starts no work.
 */
package app.feed5

import app.feed12.FeedItemNorteViaFragment
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.series.SeriesItemAdapter
import app.series.mapper.getOwnerId
import app.series.mapper.toHorizontalItemArgs
import app.seeall.ui.SeeAllView
import com.meltatra.longtunman.common.series.selbeZoPreview.view.NorteViaActions
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable
import pm.ListItemModel as ComposerItem

@Suppress("FoldInitializerAndIfToElvis")
class NorteViaSection(
    private val fragment: FeedItemNorteViaFragment
) : FeedItemSection() {

    override val itemId: String = fragment.id
    /**
     * typename30 becomes targetId, and targetId is the stat target of the see-all card.
     */
    private val sectionTitle: String = fragment.typename30
    override val targetId: String
        get() = sectionTitle
    override val isGrouped: Boolean = false
    override val hasSeparator: Boolean = true
    override val isHighlighted: Boolean = false

    override fun loadSubItems() = listOf<Disposable>()

    override fun createItems(): List<FeedItem> {
        val items = mutableListOf<FeedItem>()

        val seriesList = fragment.onFeedItemNorteVia.serieses.filterNotNull()
        val adapterItems = with(seriesList) {
            map { series ->
                val itemArgs = series.onFeedItemSeries
                    .series
                    .norteViaFragment
                    .toHorizontalItemArgs(
                        statTarget = series.stat_target,
                        showBookmark = true,
                        showStatView = true,
                    )
                // The item args carry the series' own stat_target, with bookmark and stat views
                // always enabled.
                ComposerItem(itemArgs.seriesId, SeriesItemAdapter.ViewType.SERIES_ITEM, itemArgs)
            }
        }.let { list ->
            ArrayList<ComposerItem>().apply {
                this.addAll(list)
                // The see-all owner is read from the first non-null series. With an empty list the
                // safe-call chain yields null, and because let runs on that nullable result, the
                // card is still added with a null ownerId.
                if (fragment.onFeedItemNorteVia.see_more) {
                    seriesList
                        .firstOrNull()
                        ?.onFeedItemSeries
                        ?.series
                        ?.norteViaFragment
                        ?.getOwnerId()
                        .let {
                            // The card id is the fixed string SEE_ALL rather than a value derived
                            // from itemId. At most one such card is added per list.
                            ComposerItem(
                                "SEE_ALL",
                                SeriesItemAdapter.ViewType.SEE_ALL,
                                SeeAllView.Data(
                                    ownerId = it,
                                    viewTag = SeeAllView.ViewTag(seeAll = "feed_series_preview:series_card:see_all"),
                                    statTarget = targetId,
                                )
                            )
                        }
                        .also { add(it) }
                }
            }
        }
        // The outer row gets the placeholder stat target, while each card inside keeps the stat
        // target it was built with.
        items += FeedSingleDao(
            id = "$itemId||${FeedItemType.SERIES_PREVIEW}",
            type = FeedItemType.SERIES_PREVIEW,
            data = NorteViaActions.Data(
                seriesList = adapterItems,
                statTarget = "::NoStatTarget::",
            ),
            feedId = itemId,
        )

        return items
    }
}
