/*
 * Contract for showing topics, plus two view-state holders whose mutable isHandle flag starts
 * false.
 */
package app.topic.list

import com.meltatra.longtunman.feature.topic.data.TopicData

interface TopicListView {

    fun showTopics(topicList: List<TopicData>)

    data class AddMoreTagViewState(
        var isHandle: Boolean = false
    )

    data class RemoveTopicViewState(
        var isHandle: Boolean = false,
        val topicId: String
    )
}
