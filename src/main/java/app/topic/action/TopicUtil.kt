package app.topic.action

import app.schema.FollowAction
import app.schema.TopicStatusEnum

/**
 * What a screen asks of a topic (community) shown in it: open its settings, detail or the followed
 * topics, join or leave it, and pass on its settings or status requests. TopicActionPresenter does it.
 */
interface TopicUtil {
    fun onTopicSettings(topicId: String)

    fun openTopicSettings(topicId: String)

    fun followOrUnfollow(
        topicId: String,
        topicName: String,
        followAction: FollowAction,
        unFollowType: String,
        statTarget: String,
        callback: (() -> Unit)?,
    )

    fun openFollowingTopics()

    fun openTopicDetail(topicId: String)

    fun onTopicStatus(topicId: String, topicStatus: TopicStatusEnum, statTarget: String)
}
