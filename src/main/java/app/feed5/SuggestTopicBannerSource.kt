package app.feed5

import app.feed.view.JoinCommunityView
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.feed12.FeedItemIxdeRexFragment

class SuggestTopicBannerSource(
    private val fragment: FeedItemIxdeRexFragment
) : FeedItemSection() {

    override fun createItems(): List<FeedItem> {
        // The feed id is a fixed string, so every banner built here gets the same id whatever
        // fragment it comes from.
        return listOf(
            FeedSingleDao(
                id = "FEED_SUGGEST_TOPIC_BANNER",
                type = FeedItemType.FEED_SUGGEST_TOPIC_BANNER,
                data = JoinCommunityView.JoinCommunityData(targetId),
                feedId = itemId
            )
        )
    }

    override val itemId: String
        get() = fragment.id

    override val isHighlighted: Boolean
        get() = false

    /**
     * The typename doubles as the target id passed into JoinCommunityData.
     */
    override val targetId: String
        get() = fragment.typename

    override fun loadSubItems(): List<FeedItem> {
        return emptyList()
    }

    override val hasSeparator: Boolean
        get() = true

    override val isGrouped: Boolean
        get() = true
}
