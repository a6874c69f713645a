/*
 * Produces a single remnant sponsor row for a feed item. The section is not grouped, has no
 * separator and has nothing further to load.
 */
package app.feed5

import app.feed.view.FeedRemnantView
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.FeedItemRemnantSponsorFeedItemFragment
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable

class RemnantItem internal constructor(
        private val fragment: FeedItemRemnantSponsorFeedItemFragment
) : FeedItemSection() {

    override val itemId: String = fragment.id

    override val targetId: String = fragment.stat_target

    override val isHighlighted: Boolean = false

    override val hasSeparator: Boolean = false

    override val isGrouped: Boolean = false

    override fun createItems(): List<FeedItem> {
        // The row id is itemId joined to the type by "||", and the view data carries only the stat
        // target.
        return listOf(FeedSingleDao(
                id = "$itemId||${FeedItemType.REMNANT}",
                type = FeedItemType.REMNANT,
                data = FeedRemnantView.Data(
                        statTarget = targetId
                ),
                feedId = itemId
        ))
    }

    override fun loadSubItems(): List<Disposable> {
        return emptyList()
    }
}
