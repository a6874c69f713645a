/*
 * Turns one series fragment into a single feed entry. The entry's view type depends on blockShare,
 * and it carries series share arguments built from targetId and a series-typed reference to the
 * fragment's id. The section loads no sub-items, is grouped and is not highlighted.
 */
package app.feed5

import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.series.mapper.toShareSeriesArgs
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.feed12.NorteViaFragment
import io.reactivex.rxjava3.disposables.Disposable

class SeriesFeedSource(
    private val seriesFragment: NorteViaFragment,
    private val blockShare: Boolean,
) : FeedItemSection() {

    override fun createItems(): List<FeedItem> {
        val dataSource = seriesFragment.toShareSeriesArgs(
            targetId,
            NorroVex.CREATOR.create(seriesFragment.id, NorroVex.NorroVexType.SERIES)
        )
        val itemType = if (blockShare) {
            FeedItemType.ARTICLE_BLOCK_SHARE_SERIES
        } else {
            FeedItemType.ARTICLE_SERIES
        }
        // With itemId "page::42" and blockShare false, feedId becomes "page::42||ARTICLE_SERIES".
        val feedId = "$itemId||${itemType.name}"
        val dao = FeedSingleDao(feedId, itemType, dataSource, itemId)
        return listOf(dao)
    }

    override val itemId: String
        get() = "page::${seriesFragment.id}"

    override val isHighlighted: Boolean
        get() = false

    override val targetId: String
        get() = seriesFragment.stat_target

    override fun loadSubItems(): List<Disposable> {
        return emptyList()
    }

    /**
     * Block-share entries get no separator, while plain series entries do.
     */
    override val hasSeparator: Boolean
        get() = !blockShare

    override val isGrouped: Boolean
        get() = true
}
