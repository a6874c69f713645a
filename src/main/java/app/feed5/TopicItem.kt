/*
 * Wraps one topic fragment as a single TOPIC_PREVIEW_ITEM row. TopicDataMapper builds the row's
 * data with the follow UI on, and the row carries the topic's stat target.
 */
package app.feed5

import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.topic.view.TopicView
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.TopicShortWithIntroductionFragment
import io.reactivex.rxjava3.disposables.Disposable
import mapper.TopicDataMapper

/**
 * One topic of a topic search, shown as a topic preview row with its follow button. Nothing is
 * loaded later.
 */
class TopicItem(
        private val fragment: TopicShortWithIntroductionFragment
) : FeedItemSection() {

    /**
     * The row id joins the topic id with a fixed suffix, so "t1" gives "t1||TOPIC_PREVIEW_ITEM".
     * The feedId ties the row back to this section.
     */
    override fun createItems(): List<FeedItem> = listOf(
            FeedSingleDao(
                    id = "${itemId}||TOPIC_PREVIEW_ITEM",
                    type = FeedItemType.TOPIC_PREVIEW_ITEM,
                    data = TopicDataMapper.toTopicData(fragment,
                            statTarget = targetId,
                            viewUIData = TopicView.ViewUIData(showFollowUI = true)
                    ),
                    feedId = itemId
            )
    )

    /**
     * This is a getter, so it reads the short fragment each time it is used, as targetId below
     * does.
     */
    override val itemId: String get() = fragment.topicShortFragment.id

    override val isGrouped: Boolean get() = true

    override val isHighlighted: Boolean get() = false

    override val hasSeparator: Boolean get() = true

    override val targetId: String get() = fragment.topicShortFragment.stat_target

    override fun loadSubItems(): List<Disposable> = emptyList()
}
