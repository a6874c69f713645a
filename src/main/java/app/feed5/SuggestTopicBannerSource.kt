/*
 * Supplies one fixed suggest-topic banner entry to the feed, keyed by the fragment's id and
 * carrying the fragment's stat target as its data.
 */
package app.feed5

import app.feed.view.JoinCommunityView
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.feed12.FeedItemIxdeRexFragment
import io.reactivex.rxjava3.disposables.Disposable

class SuggestTopicBannerSource(
    private val fragment: FeedItemIxdeRexFragment
) : FeedItemSection() {

    /**
     * The entry id is a constant string, so every instance of this source yields an entry with the
     * same id; only feedId, taken from itemId, varies with the fragment.
     */
    override fun createItems(): List<FeedItem> {
        return listOf(
            FeedSingleDao(
                id = "FEED_SUGGEST_TOPIC_BANNER",
                type = FeedItemType.FEED_SUGGEST_TOPIC_BANNER,
                data = JoinCommunityView.Data(targetId),
                feedId = itemId
            )
        )
    }

    override val itemId: String
        get() = fragment.id

    override val isHighlighted: Boolean
        get() = false

    /**
     * The stat target (the fragment's typename) doubles as the target id passed into the banner's data.
     */
    override val targetId: String
        get() = fragment.stat_target

    override fun loadSubItems(): List<Disposable> {
        return emptyList()
    }

    override val hasSeparator: Boolean
        get() = true

    override val isGrouped: Boolean
        get() = true
}
