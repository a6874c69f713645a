package app.topic.selection

import com.meltatra.longtunman.feature.topic.data.TopicData

/**
 * The topics chosen for the content being written, held by the composer that hosts the topic
 * screens; those screens read and replace the list through it.
 */
interface TopicSelection {
    var topicSelectedList: List<TopicData>
}
