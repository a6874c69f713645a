package app.topic.listener

import com.meltatra.longtunman.feature.topic.data.TopicData

/**
 * What a composer's topic list reports to its screen: the topic sheet asked for, a topic selected,
 * updated or clicked, an untag asked for, and the list left empty. The add-topic card asks for the
 * topic sheet, a topic card's remove button for the untag, a tap on its topic clicks it.
 */
interface TopicActionListener : ItemListener {
    fun showTopicSheet()

    fun onTopicSelected(topicId: String, topicName: String, statTarget: String)

    fun onTopicUpdated(topicId: String)

    fun onTopicClicked(topicId: String)

    fun showUntagDialog(topicData: TopicData)

    fun onTopicListEmpty()

    override fun onActionClicked() = showTopicSheet()

    override fun onTopicSelected(topic: TopicData) = showUntagDialog(topic)

    override fun onProfileSelected(topicId: String) = onTopicClicked(topicId)

    override fun onFollowSelected(topicId: String, topicName: String, statTarget: String?) =
        onTopicSelected(topicId, topicName, statTarget ?: "::NoStatTarget::")
}
