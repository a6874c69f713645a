package app.feed5

import android.net.Uri
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.TopicShortWithIntroductionFragment
import app.schema.FollowAction
import app.schema.TopicStatusEnum
import app.topic.introductionText
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.topic.view.TopicView
import ii0.b_2

/**
 * Shows a topic summary as one TOPIC_PREVIEW_ITEM row inside a group, followed by a separator.
 */
class TopicPreviewFeedSection(
    private val fragment: TopicShortWithIntroductionFragment
) : FeedItemSection() {
    /**
     * The ids and the stat target come from the nested topic, not from the wrapping fragment.
     */
    private val topic = fragment.topicShortFragment
    override val itemId = topic.id
    override var isHighlighted = false
    override val targetId = topic.statTarget
    override val isGrouped: Boolean get() = true
    override val hasSeparator: Boolean get() = true

    /**
     * The status is always published, whatever the fragment says. A missing follow action falls
     * back to none, while the pin action may stay null.
     */
    override fun createItems(): List<FeedItem> = listOf(
        FeedSingleDao(
            id = "${itemId}||TOPIC_PREVIEW_ITEM",
            type = FeedItemType.TOPIC_PREVIEW_ITEM,
            data = TopicView.TopicData(
                id = topic.id,
                uiData = TopicView.ViewUIData(true, false),
                introduction = fragment.introductionText(),
                status = TopicStatusEnum.published,
                logo = topic.profile?.photo?.let { logo ->
                    val info = logo.sizeS.photoFragment
                    // Uses the small photo size. A topic without a profile photo gets a null logo.
                    PhotoInfo(
                        logo.id,
                        Uri.parse(info.src),
                        logo.pixelate,
                        info.width,
                        info.height
                    )
                },
                name = topic.name,
                totalArticle = topic.articles.totalCount,
                totalQuestion = topic.questions.totalCount,
                followerCount = topic.followers.totalCount,
                followAction = topic.follow?.action ?: FollowAction.none,
                pinAction = topic.pin?.action,
                statTarget = topic.statTarget),
            feedId = itemId
        )
    )

    override fun loadSubItems(): List<b_2> {
        return emptyList()
    }
}
