/*
 * Builds the feed rows for a popular-topics block: one topic preview row per non-null topic,
 * framed by a localized group header and a see-all row. createItems rebuilds the list on each call
 * and reads the header text through the ContextProvider at that moment. When no topics remain
 * after nulls are dropped, the section yields an empty list, so the header and see-all row never
 * appear alone.
 */
package app.feed5

import app.feed.view.FeedPopularSeeAllView
import app.feed9.FeedSingleDao
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.topic.view.TopicView
import app.feed12.FeedItemPopularTopicFeedItemFragment
import context.ContextProvider
import mapper.TopicDataMapper

class PopularTopicsSection(
    private val fragment: FeedItemPopularTopicFeedItemFragment,
    private val contextProvider: ContextProvider,
    ) : FeedItemSection() {

    private val fragmentId = fragment.id
    private val statsInfo = fragment.stat_target
    override val isHighlighted = false
    override val hasSeparator = true
    override val isGrouped = true

    /**
     * Stored once at construction rather than read through a getter; holds the fragment's stat
     * target.
     */
    override val targetId: String = statsInfo

    override val itemId: String
        get() = fragmentId

    override fun createItems(): List<FeedSingleDao> {
        return mutableListOf<FeedSingleDao>().apply {
            // Topics are mapped before anything is added, so their count can decide whether the
            // block appears at all.
            val topics = fragment
                .onFeedItemPopularTopic
                .topics
                .filterNotNull()
                .map {
                    val topic = it.topic.topicShortWithIntroductionFragment
                    // Each row id appends the topic entry's own id, e.g. item "f1" and entry "t9"
                    // give "f1||TOPIC_PREVIEW_ITEM||t9", and each row carries that entry's stat
                    // target, with the follow button hidden.
                    FeedSingleDao(
                        id = "$itemId||TOPIC_PREVIEW_ITEM||${it.id}",
                        type = FeedItemType.TOPIC_PREVIEW_ITEM,
                        feedId = itemId,
                        data = TopicDataMapper.toTopicData(topic,
                            statTarget = it.stat_target,
                            viewUIData = TopicView.ViewUIData(
                                showFollowUI = false
                            )
                        )
                    )
                }

            // Rows come out as header, topics, then see-all; both framing rows use the fixed
            // no-stat-target marker.
            if (topics.isNotEmpty()) {
                add(
                    FeedSingleDao(
                        data = SectionHeaderView.Data(
                            title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                                text = contextProvider.get()
                                    .getString(R.string.feed__popular_community),
                                icon = R.drawable.ic_topic_stroke
                            ),
                            actionButton = null,
                            statTarget = "::NoStatTarget::"
                        ),
                        id = "$itemId||${FeedItemType.GROUP_HEADER}",
                        type = FeedItemType.GROUP_HEADER,
                        feedId = itemId
                    )
                )
                addAll(topics)
                add(
                    FeedSingleDao(
                        id = "$itemId||${FeedItemType.POPULAR_TOPIC_SEE_ALL}",
                        type = FeedItemType.POPULAR_TOPIC_SEE_ALL,
                        feedId = itemId,
                        data = FeedPopularSeeAllView.Data(
                            mode = FeedPopularSeeAllView.Data.SeeAllMode.FEED_POPULAR_TOPICS,
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )
            }
        }
    }

    /**
     * No extra rows for this section.
     */
    fun createExtraItems(): List<FeedSingleDao> = emptyList()

}
