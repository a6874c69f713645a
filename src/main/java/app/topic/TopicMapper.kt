package app.topic

import android.net.Uri
import app.feed12.PhotoFragment
import app.feed12.TopicFragment
import app.schema.FollowAction
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import com.meltatra.longtunman.feature.topic.detail.view.TopicDetailHeaderView

/**
 * The topic screen's header row from the topic as the server sends it.
 */
object TopicMapper {
    fun topicIdOf(topic: TopicFragment): String = topic.id

    /**
     * The introduction's text data is the caller's (the view builds it with its own strings); a
     * topic nobody follows yet has the none action.
     */
    fun headerDataOf(
        topic: TopicFragment,
        topicId: String,
        introductionTextData: ExpandableTextView.ExpandableTextData?
    ): TopicDetailHeaderView.Data {
        val short = topic.topicShortFragment
        val photo = topic.profile?.photo
        return TopicDetailHeaderView.Data(
            id = topicId,
            url = topic.share?.url,
            _name = short.name,
            _introductionTextData = introductionTextData,
            _postCount = short.articles.count,
            _questionCount = short.questions.count,
            _followerCount = short.followers.count,
            _followAction = short.follow?.action ?: FollowAction.none,
            _photoSizeM = photo?.let { photoInfoOf(it.id, it.pixelate, it.sizeM.photoFragment) },
            _photoSizeFullscreen = photo?.let { photoInfoOf(it.id, it.pixelate, it.sizeFullscreen.photoFragment) },
            _topicStatusEnum = topic.status,
            _canFeedback = topic.auth?.can_feedback ?: false,
            statTarget = short.stat_target
        )
    }

    private fun photoInfoOf(id: String, pixelate: String, size: PhotoFragment) =
        PhotoInfo(id, Uri.parse(size.src), pixelate, size.width, size.height)
}
