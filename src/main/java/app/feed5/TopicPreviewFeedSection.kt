/*
 * Builds one topic preview row. The id, counts and stat target come from the nested short topic
 * fragment, and the introduction comes from the outer fragment's profile. The status is fixed to
 * published, and the follow action falls back to none when follow data is missing, while the pin
 * action can stay null. buildItems wraps the row in a group and adds a separator.
 */
package app.feed5

import android.net.Uri
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.TopicShortWithIntroductionFragment
import app.schema.FollowAction
import app.schema.TopicStatusEnum
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.topic.view.TopicView
import io.reactivex.rxjava3.disposables.Disposable

class TopicPreviewFeedSection(
    private val fragment: TopicShortWithIntroductionFragment
) : FeedItemSection() {
    /**
     * Read once at construction, so later changes to the fragment are not reflected.
     */
    private val topic = fragment.topicShortFragment
    override val itemId = topic.id
    override var isHighlighted = false
    override val targetId = topic.stat_target
    override val isGrouped: Boolean get() = true
    override val hasSeparator: Boolean get() = true

    override fun createItems(): List<FeedItem> = listOf(
        FeedSingleDao(
            id = "${itemId}||TOPIC_PREVIEW_ITEM",
            type = FeedItemType.TOPIC_PREVIEW_ITEM,
            data = TopicView.Data(
                topicId = topic.id,
                viewUIData = TopicView.ViewUIData(true, false),
                _introduction = fragment.profile?.introduction,
                _topicStatusEnum = TopicStatusEnum.published,
                _previewTopicPhoto = topic.profile?.photo?.let { logo ->
                    val info = logo.sizeS.photoFragment
                    // Combines the logo's id and pixelate flag with the sizeS variant's src, width
                    // and height. If the profile or photo is null, the preview photo is null.
                    PhotoInfo(
                        logo.id,
                        Uri.parse(info.src),
                        logo.pixelate,
                        info.width,
                        info.height
                    )
                },
                _topicName = topic.name,
                _postCount = topic.articles.count,
                _questionCount = topic.questions.count,
                _followerCount = topic.followers.count,
                _followAction = topic.follow?.action ?: FollowAction.none,
                _pinAction = topic.pin?.action,
                statTarget = topic.stat_target),
            feedId = itemId
        )
    )

    override fun loadSubItems(): List<Disposable> {
        return emptyList()
    }
}
