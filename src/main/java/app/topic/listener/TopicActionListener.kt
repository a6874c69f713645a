package app.topic.listener

import com.meltatra.longtunman.feature.topic.data.TopicData

/**
 * What a composer's topic list reports to its screen: the topic sheet asked for, a topic selected,
 * updated or clicked, an untag asked for, and the list left empty.
 */
interface TopicActionListener {
    fun showTopicSheet()

    fun onTopicSelected(topicId: String, topicName: String, statTarget: String)

    fun onTopicUpdated(topicId: String)

    fun onTopicClicked(topicId: String)

    fun showUntagDialog(topicData: TopicData)

    fun onTopicListEmpty()
}
