package topiclistener

/**
 * What a topic list's rows report to their list: opening a topic, directly or through a link, a
 * tap on a topic row with its name and stat target, and the list's release.
 */
interface TopicListener {
    fun openTopic(topicId: String)

    fun openTopicLink(topicId: String)

    fun onTopicClick(topicId: String, topicName: String, statTarget: String)

    fun release()
}
