/*
 * Shows one topic as a single preview row with the follow control enabled, built from the topic's
 * short form with its introduction, and starts no loads.
 */
package app.feed5

import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.topic.view.TopicView
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.FeedItemTopicFeedItemFragment
import io.reactivex.rxjava3.disposables.Disposable
import mapper.TopicDataMapper

class TopicBlock(
        private val fragment: FeedItemTopicFeedItemFragment
) : FeedItemSection() {
    private val feedId = fragment.id
    /**
     * The fragment's stat target serves as targetId and reaches the mapper as the row's stat
     * target.
     */
    private val label = fragment.stat_target
    private val isGroupedValue = true
    private var isHighlightedValue = false
    private val hasSeparatorValue = true

    override fun createItems(): List<FeedItem> {
        val items = ArrayList<FeedItem>()

        val feedModel = fragment.onFeedItemTopic.topic.topicShortWithIntroductionFragment
        // The mapper turns the topic model into view data; the grouped and separator flags stay
        // fixed at true.
        items += FeedSingleDao(
                id = "${itemId}||TOPIC_PREVIEW_ITEM}",
                type = FeedItemType.TOPIC_PREVIEW_ITEM,
                data = TopicDataMapper.toTopicData(feedModel,
                        statTarget = targetId,
                        viewUIData = TopicView.ViewUIData(showFollowUI = true)
                ),
                feedId = itemId
        )

        return items
    }

    override val itemId: String get() = feedId

    override val isGrouped: Boolean get() = isGroupedValue

    override val isHighlighted: Boolean get() = isHighlightedValue

    override val hasSeparator: Boolean get() = hasSeparatorValue

    override val targetId: String get() = label

    override fun loadSubItems(): List<Disposable> = emptyList()
}
