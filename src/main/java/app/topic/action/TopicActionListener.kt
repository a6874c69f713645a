package app.topic.action

import app.topic.listener.ItemListener
import com.meltatra.longtunman.feature.topic.data.TopicData

/**
 * What the topic list's rows report: creating a topic, a topic tapped, removed, followed or
 * unfollowed, and the add-more row. The add-topic card asks for more, a topic card's remove button
 * removes its topic, and its follow button follows it.
 */
interface TopicActionListener : ItemListener {
    fun onCreateTopic()

    fun onTopicClick(topicId: String, topicName: String, statTarget: String)

    fun onTopicRemove(topicData: TopicData)

    fun onFollowTopic(topicId: String)

    fun onAddMoreClick()

    fun onUnfollowTopic(topicId: String)

    override fun onActionClicked() = onAddMoreClick()

    override fun onTopicSelected(topic: TopicData) = onTopicRemove(topic)

    override fun onProfileSelected(topicId: String) = onTopicClick(topicId, "", "::NoStatTarget::")

    override fun onFollowSelected(topicId: String, topicName: String, statTarget: String?) = onFollowTopic(topicId)
}
