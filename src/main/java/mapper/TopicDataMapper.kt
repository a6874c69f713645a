/*
 * Flattens a topic-with-introduction fragment into TopicView.Data. The topic's id, name and counts
 * come from its short fragment; the introduction, status, photo and pin come from the outer
 * fragment. The caller supplies the view settings and the stat target.
 */
package mapper

import android.net.Uri
import app.feed12.TopicShortWithIntroductionFragment
import app.schema.FollowAction
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.topic.view.TopicView

/**
 * The topic row's data from the topic watcher's fragment: TopicView's loader refreshes its bound
 * row with it.
 */
object TopicDataMapper {
    fun toTopicData(
        fragment: TopicShortWithIntroductionFragment,
        statTarget: String,
        viewUIData: TopicView.ViewUIData,
    ): TopicView.Data {
        val topic = fragment.topicShortFragment
        // The preview uses the profile photo's M size. With no profile or no photo, the row gets a
        // null photo and a null introduction.
        val photo = fragment.profile?.photo?.let {
            PhotoInfo(it.id, Uri.parse(it.sizeM.photoFragment.src), it.pixelate, it.sizeM.photoFragment.width, it.sizeM.photoFragment.height)
        }
        // A topic with no follow state counts as FollowAction.none, while a missing pin stays
        // null.
        return TopicView.Data(
            topicId = topic.id,
            viewUIData = viewUIData,
            _introduction = fragment.profile?.introduction,
            _topicStatusEnum = fragment.status,
            _previewTopicPhoto = photo,
            _topicName = topic.name,
            _postCount = topic.articles.count,
            _questionCount = topic.questions.count,
            _followerCount = topic.followers.count,
            _followAction = topic.follow?.action ?: FollowAction.none,
            _pinAction = fragment.pin?.action,
            statTarget = statTarget,
        )
    }
}
