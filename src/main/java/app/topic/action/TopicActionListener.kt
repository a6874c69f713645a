package app.topic.action

import com.meltatra.longtunman.feature.topic.data.TopicData

/**
 * What the topic list's rows report: creating a topic, a topic tapped, removed, followed or
 * unfollowed, and the add-more row.
 */
interface TopicActionListener {
    fun onCreateTopic()

    fun onTopicClick(topicId: String, topicName: String, statTarget: String)

    fun onTopicRemove(topicData: TopicData)

    fun onFollowTopic(topicId: String)

    fun onAddMoreClick()

    fun onUnfollowTopic(topicId: String)
}
