package topicinfo

import app.feed12.TopicFragment

/**
 * What the server lets the current user do with a community (topic).
 */
object TopicInfo {
    /** Whether the user may manage the community's settings: the server's edit right. */
    fun canManage(topic: TopicFragment): Boolean = topic.auth?.can_edit ?: false

    /** The community's introduction; null when it has none. */
    fun introductionOf(topic: TopicFragment): String? = topic.profile?.introduction
}
