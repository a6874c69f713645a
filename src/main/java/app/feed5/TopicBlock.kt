package app.feed5

import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.topic.view.TopicView
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.FeedItemTopicFeedItemFragment
import app.topic.toTopicData

/**
 * Feed section that shows one topic preview. Nothing is loaded later.
 */
class TopicBlock(
        private val fragment: FeedItemTopicFeedItemFragment
) : FeedItemSection() {
    private val feedId = fragment.id
    private val label = fragment.typename
    private val isGrouped = true
    private var isHighlighted = false
    private val hasSeparator = true

    override fun createItems(): List<FeedItem> {
        val items = ArrayList<FeedItem>()

        val feedModel = fragment.onFeedItemTopic.topic.topicFragment
        items += FeedSingleDao(
                id = "${itemId}||TOPIC_PREVIEW_ITEM}",
                type = FeedItemType.TOPIC_PREVIEW_ITEM,
                data = feedModel.toTopicData(
                        target = getTargetId(),
                        viewUIData = TopicView.ViewUIData(showTitle = true)
                ),
                rootId = itemId
        )

        return items
    }

    override fun getItemId(): String = feedId

    override fun isGrouped(): Boolean = isGrouped

    override fun isHighlighted(): Boolean = isHighlighted

    override fun hasSeparator(): Boolean = hasSeparator

    override fun getTargetId(): String = label

    override fun loadSubItems(): List<ii0.b_2> = emptyList()
}
