package app.mapper

import app.feed12.TopicFragment
import app.schema.FollowAction
import com.meltatra.longtunman.feature.topic.view.TopicView
import topicutil.getPhoto

/** The topic row's data for a topic as the topic lists load it, with the row's default look. */
fun TopicFragment.toTopicShort(statTarget: String): TopicView.Data =
    TopicView.Data(
        topicId = id,
        _introduction = profile?.introduction,
        _topicStatusEnum = status,
        _previewTopicPhoto = getPhoto(),
        _topicName = topicShortFragment.name,
        _postCount = topicShortFragment.articles.count,
        _questionCount = topicShortFragment.questions.count,
        _followerCount = topicShortFragment.followers.count,
        _followAction = topicShortFragment.follow?.action ?: FollowAction.none,
        _pinAction = topicShortFragment.pin?.action,
        statTarget = statTarget,
    )
